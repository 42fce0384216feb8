package unnamed;

/** Binder interface that takes a config. */
public interface ConfigSink {
    /**
     * Takes the error as a ConfigData parcelable.
     */
    void send(ConfigData data);
}
