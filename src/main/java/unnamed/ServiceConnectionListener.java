package unnamed;

/** Told when a bound service connection is lost, with the cause code. */
public interface ServiceConnectionListener {
    /**
     * cause is the code the caller gives for the lost connection.
     */
    void onCacheCleared(int cause);
}
