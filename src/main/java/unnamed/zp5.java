package unnamed;

// Three values q, r, s (a method with its block order and addresses, or the start, last and end
// addresses of each block); as a provider it gives q
public final class zp5 implements aa1 {
    public final Object q;
    public final Object r;
    public final Object s;

    public zp5(Object q, Object r, Object s) {
        this.q = q;
        this.r = r;
        this.s = s;
    }

    @Override
    public Object get() {
        // Only q is given as a provider; r and s are read from the fields.
        return q;
    }
}
