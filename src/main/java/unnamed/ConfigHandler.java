package unnamed;

/** Told each time a connection config's source is read. */
public interface ConfigHandler {
    /**
     * Called on every read of the source, not only the first.
     */
    void onAccess();
}
