package unnamed;

// A code address: marks a place in the code that branches and tables refer to
public class gp extends m52 {
    /** Whether the address is placed right before the next instruction, after that one's moves. */
    public boolean bindsClosely;

    public gp(rn1 position) {
        super(position, jd1.r);
    }

    @Override
    public fy k(jd1 registers) {
        return this;
    }
}
