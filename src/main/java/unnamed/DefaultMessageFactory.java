package unnamed;

/** Builder of the ads protobuf messages that take no builder of their own. */
public final class DefaultMessageFactory extends DefaultInstanceBuilder {
    /**
     * Starts a fresh mutable message from the given default.
     */
    public DefaultMessageFactory(DelegateSource defaultInstance) {
        super(defaultInstance);
    }
}
