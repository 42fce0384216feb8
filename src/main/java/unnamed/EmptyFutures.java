package unnamed;

/** Futures that are already complete. */
public final class EmptyFutures {
    /** Completed with null. */
    public static final PendingFuture done;

    static {
        FutureResult future = new FutureResult();
        // Completing it in the static block means every user gets an already-done future.
        future.set(null);
        done = future;
    }

    private EmptyFutures() {
    }
}
