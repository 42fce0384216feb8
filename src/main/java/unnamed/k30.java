package unnamed;

// The opcodes the code layout makes itself: gotos (family 40) of growing reach and moves
public final class k30 {
    private k30() {
    }

    /**
     * Declared widest first, because each constructor needs the next wider opcode to exist
     * already.
     */
    static final j30 GOTO_32 = new j30("goto/32", 40, new k61(3, 0, 32), false, null);
    static final j30 GOTO_16 = new j30("goto/16", 40, new k61(2, 0, 16), false, GOTO_32);
    public static final j30 I = new j30("goto", 40, new k61(1, 0, 8), false, GOTO_16);

    // Opcode of pseudo-instructions and prefixes, whose format takes any register
    static final j30 SPECIAL = new j30("special", -1, new k61(0, 16, 0), false, null);

    /**
     * Moves widen from 4-bit to 8-bit to 16-bit registers; move/16 has no wider opcode.
     */
    static final j30 MOVE_16 = new j30("move/16", 1, new k61(3, 16, 0), true, null);
    static final j30 MOVE_FROM16 = new j30("move/from16", 1, new k61(2, 8, 0), true, MOVE_16);
    static final j30 MOVE = new j30("move", 1, new k61(1, 4, 0), true, MOVE_FROM16);
}
