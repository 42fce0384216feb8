package unnamed;

/** The state of an ad view: the remote ad service once bound, and the last response info it gave. */
public final class AdViewState {
    public final ResponseInfoHolder responseInfoHolder = new ResponseInfoHolder();
    /**
     * Null until the remote service is bound; volatile for cross-thread reads.
     */
    public volatile RemoteAdService remoteService;
}
