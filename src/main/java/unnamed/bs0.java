package unnamed;

// A local-variable event: at address a the register c starts, ends or changes (disposition b)
public final class bs0 implements Comparable<bs0> {
    public final int a;
    public final int b;
    public final id1 c;

    public bs0(int address, int disposition, id1 register) {
        this.a = address;
        this.b = disposition;
        this.c = register;
    }

    /**
     * Orders by address, then disposition, so events at one address keep a fixed order.
     */
    @Override
    public int compareTo(bs0 other) {
        if (a != other.a) {
            // Compared rather than subtracted, so far-apart addresses cannot overflow.
            return a < other.a ? -1 : 1;
        }
        return Integer.compare(b, other.b);
    }
}
