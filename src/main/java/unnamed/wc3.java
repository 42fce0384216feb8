package unnamed;

// An ad format by its code j; a() gives the format itself
public final class wc3 {
    public final int j;

    public wc3(int code) {
        this.j = code;
    }

    public wc3 a() {
        // Returns this, not a copy.
        return this;
    }
}
