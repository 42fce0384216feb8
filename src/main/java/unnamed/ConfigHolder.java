package unnamed;

/** A config its users read different parts of: a method plan's nodes, an ads module's client, or the event tracker's context and tokens. */
public abstract class ConfigHolder extends ConfigSource implements TaskExecutor {
    /** The plan's nodes (a NodeList) when the config is a method being compiled. */
    public Object nodes;
    /** The ads client id and options when it is an ads module's config. */
    public String clientId;
    /**
     * Each role reads only its own fields; the other roles' fields are not used by it.
     */
    public Object options;
    /** The context (a WeakReference) and token provider when it is the event tracker's config. */
    public Object contextRef;
    public Object tokenProvider;

    /** Schedules a tracking request. */
    public abstract void submit(TrackingRequest request);
}
