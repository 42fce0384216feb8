/*
 * Base of pseudo-instructions: each uses the SPECIAL opcode and takes zero code units.
 */
package unnamed;

// Pseudo-instruction that takes no code units
public abstract class m52 extends fy {
    protected m52(rn1 position, jd1 registers) {
        super(k30.SPECIAL, position, registers);
    }

    @Override
    public int b() {
        return 0;
    }

    /**
     * Opcode changes are ignored; the same instance comes back.
     */
    @Override
    public fy i(j30 opcode) {
        return this;
    }
}
