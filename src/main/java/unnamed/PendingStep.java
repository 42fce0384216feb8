package unnamed;

/** A step of a chain: once the previous step is done, the chain continues with this step's future. */
public final class PendingStep implements FutureOps.Function {
    public final Dispatcher dispatcher;
    public final ErrorCallback callback;
    public final PendingFuture future;
    public final int kind;

    public PendingStep(Dispatcher dispatcher, ErrorCallback callback, PendingFuture future, int kind) {
        this.dispatcher = dispatcher;
        this.callback = callback;
        this.future = future;
        this.kind = kind;
    }

    /**
     * Ignores the previous step's value: the chain always continues with this step's future.
     */
    @Override
    public Object apply(Object previous) {
        return future;
    }
}
