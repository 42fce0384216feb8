package unnamed;

// Branch instruction to target e
public class bs1 extends fy {
    public final gp e;

    public bs1(j30 opcode, rn1 position, jd1 registers, gp target) {
        super(opcode, position, registers);
        this.e = target;
    }

    // The branch with its test inverted, going to target instead
    public bs1 o(gp target) {
        // An opcode with no opposite is kept; then only the target changes.
        return new bs1(b.opposite != null ? b.opposite : b, c, d, target);
    }

    @Override
    public fy i(j30 opcode) {
        // Copies keep target e, so changing the opcode never drops the target.
        return new bs1(opcode, c, d, e);
    }

    @Override
    public fy k(jd1 registers) {
        return new bs1(b, c, registers, e);
    }
}
