/*
 * Immutable triple of a value, its ValueType and a name, all assigned once by the constructor
 * without any checks.
 */
package unnamed;

public final class TypedValue3 {
    public final Object value;
    public final ValueType type;
    public final String name;

    public TypedValue3(Object value, ValueType type, String name) {
        this.value = value;
        this.type = type;
        this.name = name;
    }
}
