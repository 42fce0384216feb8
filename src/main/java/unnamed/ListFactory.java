/*
 * An InfoFactory that supports no type: isSupported is always false, and messageInfoFor always
 * throws, naming the rejected class.
 */
package unnamed;

/** The empty info factory: supports no message type. */
public final class ListFactory implements InfoFactory {
    /**
     * Stored only; no method here reads it.
     */
    public final int kind;

    public ListFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean isSupported(Class<?> type) {
        return false;
    }

    @Override
    public Object messageInfoFor(Class<?> type) {
        throw new IllegalArgumentException("Unsupported message type: " + type.getName());
    }
}
