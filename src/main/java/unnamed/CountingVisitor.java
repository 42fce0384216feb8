package unnamed;

import java.util.function.Consumer;

/** Counts the registers the instructions it visits use: one past the highest register written or read. */
public final class CountingVisitor implements Consumer<Instruction> {
    public final int kind;
    public int count;

    public CountingVisitor(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Instruction insn) {
        if (insn.result != null) {
            // A wide value takes width registers from its first one. For example, register 4 with
            // width 2 uses registers 4 and 5, so count becomes at least 6.
            count = Math.max(count, insn.result.register + insn.result.width);
        }
        for (Operand source : insn.sources.operandArray) {
            if (source != null) {
                count = Math.max(count, source.register + source.width);
            }
        }
    }
}
