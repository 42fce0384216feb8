/*
 * Names a primitive kind by a string; INT is the only instance declared.
 */
package unnamed;

/** Serial kind of a primitive type. */
public final class PrimitiveKind extends DescriptorKind {
    public static final PrimitiveKind INT = new PrimitiveKind("INT");

    public final String name;

    private PrimitiveKind(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        // Gives that name, so INT prints as "INT".
        return name;
    }
}
