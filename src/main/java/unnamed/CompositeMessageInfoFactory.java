/*
 * Answers message-info requests by delegating to an ordered array of factories, where the first
 * factory that supports a type wins.
 */
package unnamed;

/** Asks its factories in turn for a message type's info. */
public final class CompositeMessageInfoFactory implements MessageInfoFactory {
    /**
     * Starts empty, in which case isSupported is false and messageInfoFor throws for every type.
     */
    public MessageInfoFactory[] factories = new MessageInfoFactory[0];

    @Override
    public boolean isSupported(Class<?> type) {
        for (MessageInfoFactory factory : factories) {
            if (factory.isSupported(type)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public Object messageInfoFor(Class<?> type) {
        // Uses the same first-match order as isSupported, so a type supported by several factories
        // is served by the earliest one.
        for (MessageInfoFactory factory : factories) {
            if (factory.isSupported(type)) {
                return factory.messageInfoFor(type);
            }
        }
        throw new IllegalArgumentException("No factory is available for message type: " + type.getName());
    }
}
