package unnamed;

// Lazily made, kept value of an injection component
public final class cf2 extends jk5 {
    public cf2(aa1 provider) {
        super(provider);
    }

    /**
     * The value is made on the first call and kept for later calls.
     */
    public Object a_4() {
        return d();
    }
}
