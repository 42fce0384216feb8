package unnamed;

/** A pending result wrapped so further steps can be chained onto it; all calls go to the delegate. */
public final class ChainedResult extends ForwardingResult {
    public final PendingResult delegate;

    public ChainedResult(PendingResult delegate) {
        super(delegate);
        this.delegate = delegate;
    }

    public static ChainedResult from(PendingResult future) {
        // An already wrapped result is returned as is, so wrappers never nest.
        return future instanceof ChainedResult ? (ChainedResult) future : new ChainedResult(future);
    }
}
