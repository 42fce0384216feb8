/*
 * Immutable pair linking a String key to a Payload value, both set once in the constructor.
 */
package unnamed;

public final class KeyedValue {
    public final String key;
    public final Payload value;

    public KeyedValue(String key, Payload value) {
        this.key = key;
        this.value = value;
    }
}
