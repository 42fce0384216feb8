package unnamed;

// Marks where a local variable starts in register d(0)
public class fs0 extends m52 {
    public fs0(rn1 position, jd1 registers) {
        super(position, registers);
    }

    @Override
    public fy k(jd1 registers) {
        // Keeps the position; the start register is d(0) of the new registers.
        return new fs0(c, registers);
    }
}
