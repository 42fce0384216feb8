package unnamed;

// Marks the set of local variables live at this point
public class es0 extends m52 {
    public es0(rn1 position, jd1 registers) {
        super(position, registers);
    }

    @Override
    public fy k(jd1 registers) {
        // Keeps the position; only the registers change.
        return new es0(c, registers);
    }
}
