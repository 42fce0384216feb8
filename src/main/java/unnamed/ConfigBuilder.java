package unnamed;

/** Builder of SessionConfig messages. */
public final class ConfigBuilder extends FutureDelegate {
    /**
     * Starts from the given default SessionConfig instance.
     */
    public ConfigBuilder(SessionConfig defaultInstance) {
        super(defaultInstance);
    }
}
