package unnamed;

/** The type of a constant value. */
public final class ValueType extends RegisterCategory {
    /**
     * The JVM type descriptor of java.lang.String.
     */
    public static final ValueType STRING = new ValueType("Ljava/lang/String;", 9);

    public ValueType(String name, int kind) {
        super(name, kind);
    }
}
