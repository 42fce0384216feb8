package unnamed;

// A store operation of a consent response: key a, type b (1 none, 2 write, 3 clear)
public final class cj3 {
    public final String a;
    /**
     * Only 1, 2 and 3 are meaningful; 1 leaves the stored value alone.
     */
    public final int b;

    public cj3(String key, int type) {
        this.a = key;
        this.b = type;
    }
}
