package unnamed;

import java.util.function.Consumer;

/** Checks that a method's parameters already sit in its last registers, in order. */
public final class CompletenessVisitor implements Consumer<Instruction> {
    /** Set to false through its one element once a parameter is out of place. */
    public boolean[] result;
    /** The method's register count, and (flags) the registers its parameters take. */
    public int baseCount;
    public int flags;

    @Override
    public void accept(Instruction insn) {
        if (insn.opcode.code == Instruction.Opcode.MOVE_PARAM) {
            // The parameter at offset constant must be in register baseCount - flags + constant:
            // with 5 registers and 2 parameter registers, offset 1 must be register 4. Once false,
            // the result stays false.
            result[0] = result[0] && baseCount - flags + insn.constant == insn.result.register;
        }
    }
}
