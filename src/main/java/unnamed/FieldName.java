package unnamed;

/** Name of a field an encoder writes (the encoders' FieldDescriptor). */
public final class FieldName {
    public final String name;

    private FieldName(String name) {
        this.name = name;
    }

    /**
     * Each call makes a new object and equals is not overridden, so compare names rather than
     * instances.
     */
    public static FieldName of(String name) {
        return new FieldName(name);
    }

    @Override
    public String toString() {
        return name;
    }
}
