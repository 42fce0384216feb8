package unnamed;

/** The instructions of a basic block, in order. */
public final class InstructionList {
    public final Object[] instructionArray;

    public InstructionList(Instruction... instructions) {
        // The varargs array is kept, not copied, so a caller passing its own array sees later
        // changes here.
        this.instructionArray = instructions;
    }

    public Object getInstruction(int index) {
        // Throws ArrayIndexOutOfBoundsException for an index outside the array.
        return instructionArray[index];
    }
}
