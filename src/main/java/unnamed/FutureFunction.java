package unnamed;

/** Kind 2: whatever the input, continues with the future it holds. */
public final class FutureFunction implements TransformedFuture.Function {
    public final int kind;
    public final PendingResult next;

    public FutureFunction(int kind, PendingResult next) {
        this.kind = kind;
        this.next = next;
    }

    @Override
    public final PendingResult apply(Object input) {
        // The input is ignored; every call returns the same held future.
        return next;
    }
}
