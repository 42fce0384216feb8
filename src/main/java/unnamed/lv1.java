package unnamed;

// A Java type by its descriptor
public final class lv1 {
    // java.lang.Object, the type of a catch-all handler
    public static final lv1 J = new lv1("Ljava/lang/Object;");

    private final String descriptor;

    public lv1(String descriptor) {
        this.descriptor = descriptor;
    }

    @Override
    public boolean equals(Object other) {
        // Equality and hash go by descriptor text only, so two instances of one type match.
        return other instanceof lv1 && ((lv1) other).descriptor.equals(descriptor);
    }

    @Override
    public int hashCode() {
        return descriptor.hashCode();
    }

    @Override
    public String toString() {
        return descriptor;
    }
}
