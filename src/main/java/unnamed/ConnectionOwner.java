package unnamed;

/**
 * Completes the future handed out for an operation: tag names the operation, future is the future
 * while it is pending, and cancellationFuture completes when that future is cancelled.
 */
public final class ConnectionOwner {
    public Object tag;
    public ListenableFutureWrapper future;
    /**
     * Final, so one per owner whatever future is current.
     */
    public final ValueHolder cancellationFuture = new ValueHolder();
}
