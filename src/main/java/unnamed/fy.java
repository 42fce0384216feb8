package unnamed;

// Dalvik instruction: address a (-1 until laid out), opcode b, source position c, registers d
public abstract class fy {
    /**
     * -1 until laid out; e() rejects reads before then.
     */
    public int a = -1;
    public final j30 b;
    public final rn1 c;
    public final jd1 d;

    protected fy(j30 opcode, rn1 position, jd1 registers) {
        this.b = opcode;
        this.c = position;
        this.d = registers;
    }

    // A move from src into dest, with the narrowest move opcode that can name both
    public static um1 h(rn1 position, id1 dest, id1 src) {
        um1 move = new um1(k30.MOVE, position, jd1.of(dest, src));
        // Tries MOVE and then each wider form; the first able to name both registers is used.
        for (j30 opcode = k30.MOVE; opcode != null; opcode = opcode.wider) {
            if (opcode.d.fits(move)) {
                return (um1) move.i(opcode);
            }
        }
        // No form fits: the plain MOVE is returned.
        return move;
    }

    public int e() {
        if (a < 0) {
            throw new IllegalStateException("address not yet known");
        }
        return a;
    }

    // Size in code units
    public int b() {
        // Size follows the opcode's format, so a new opcode can shift later addresses.
        return b.d.units;
    }

    // This instruction with another opcode
    public abstract fy i(j30 opcode);

    // This instruction with other registers
    public abstract fy k(jd1 registers);
}
