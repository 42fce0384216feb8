/*
 * Its size is the sum of its moves, which are rebuilt from the registers on each call.
 */
package unnamed;

// Moves of an instruction's high registers into the low registers 0.. that its format can name
public class si0 extends fy {
    public si0(rn1 position, jd1 registers) {
        super(k30.SPECIAL, position, registers);
    }

    private um1[] moves() {
        um1[] moves = new um1[d.q.length];
        int low = 0;
        for (int j = 0; j < moves.length; j++) {
            id1 register = (id1) d.q[j];
            // Targets are packed from 0 by word count: registers of 1, 2 and 1 words get 0, 1 and
            // 3.
            moves[j] = fy.h(c, id1.d(low, register.q), register);
            low += register.words();
        }
        return moves;
    }

    @Override
    public int b() {
        int size = 0;
        for (um1 move : moves()) {
            size += move.b();
        }
        return size;
    }

    @Override
    public fy i(j30 opcode) {
        // The opcode is ignored, and this instruction keeps its own.
        return this;
    }

    @Override
    public fy k(jd1 registers) {
        return new si0(c, registers);
    }
}
