package unnamed;

/** A basic block of a method being compiled. */
public final class Node {
    /**
     * Set once at construction and stored unchecked, so it may be null.
     */
    public final InstructionList instructions;

    public Node(InstructionList instructions) {
        this.instructions = instructions;
    }
}
