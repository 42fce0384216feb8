/*
 * Combines several info factories into one. A type is supported if any member supports it, and its
 * message info comes from the first member in array order that supports it, so earlier factories
 * win when several qualify.
 */
package unnamed;

/** Asks its info factories in turn for a message type's info. */
public final class FactoryGroup implements InfoFactory {
    public final int kind;
    public final InfoFactory[] factories;

    public FactoryGroup(int kind, InfoFactory[] factories) {
        this.kind = kind;
        this.factories = factories;
    }

    @Override
    public boolean isSupported(Class<?> type) {
        for (InfoFactory factory : factories) {
            if (factory.isSupported(type)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public Object messageInfoFor(Class<?> type) {
        for (InfoFactory factory : factories) {
            if (factory.isSupported(type)) {
                return factory.messageInfoFor(type);
            }
        }
        // Reached when no member supports the type, which includes an empty factories array.
        throw new IllegalArgumentException("No factory is available for message type: " + type.getName());
    }
}
