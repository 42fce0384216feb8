package unnamed;

// A data store's data as of one version: the value (b), its hash code (a) and the version (c)
public final class iy {
    public final int a;
    public final Object b;
    public final int c;

    /**
     * Arguments come as hash, version, value, unlike the field order a, b, c.
     */
    public iy(int hashCode, int version, Object value) {
        this.a = hashCode;
        this.c = version;
        this.b = value;
    }
}
