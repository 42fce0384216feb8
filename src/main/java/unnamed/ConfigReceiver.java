package unnamed;

/** Receives a named config source. */
public interface ConfigReceiver {
    /**
     * Called with each source and the name it goes by.
     */
    void receive(String name, ConfigSource source);
}
