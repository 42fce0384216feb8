package unnamed;

/** Says whether the network is restricted for background ad requests. */
public interface NetworkMonitor {
    /**
     * True while background ad requests are restricted; it is asked on each call.
     */
    boolean isRestricted();
}
