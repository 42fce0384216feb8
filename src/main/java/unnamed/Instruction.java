package unnamed;

import java.util.function.Consumer;

/** One instruction of a method being compiled: its operation, result register, source registers and constant. */
public final class Instruction {
    /** What an instruction does; code is its operation number. */
    public static final class Opcode {
        /**
         * Moves a parameter into a register; constant then holds the parameter's index.
         */
        public static final int MOVE_PARAM = 3;
        public final int code;

        public Opcode(int code) {
            this.code = code;
        }
    }

    public final Opcode opcode;
    public final Operand result;
    public final OperandList sources;
    /** The constant operand: for MOVE_PARAM, the index of the parameter moved. */
    public final int constant;

    /**
     * Fields are stored as given; nothing checks that the sources fit the opcode.
     */
    public Instruction(Opcode opcode, Operand result, OperandList sources, int constant) {
        this.opcode = opcode;
        this.result = result;
        this.sources = sources;
        this.constant = constant;
    }

    public void accept(Consumer<Instruction> visitor) {
        // Hands itself to visitor; no dispatch on opcode happens here.
        visitor.accept(this);
    }
}
