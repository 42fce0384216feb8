/*
 * Builds ProtoWrapper2 messages, starting from the default instance passed in.
 */
package unnamed;

/** Builder of ProtoWrapper2. */
public final class MessageBuilder extends DefaultInstanceBuilder {
    public MessageBuilder(ProtoWrapper2 defaultInstance) {
        super(defaultInstance);
    }
}
