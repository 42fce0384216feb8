package unnamed;

/** Makes one primitive class from keys of a key manager; kind tells which construction it is. */
public final class PrimitiveFactory {
    public final int kind;
    public final Class primitiveClass;

    /**
     * kind selects the construction, and primitiveClass is the class it makes.
     */
    public PrimitiveFactory(int kind, Class primitiveClass) {
        this.kind = kind;
        this.primitiveClass = primitiveClass;
    }
}
