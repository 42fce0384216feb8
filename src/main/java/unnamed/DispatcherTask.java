package unnamed;

/** Dispatches a result event of its kind (with no result) when run. */
public final class DispatcherTask implements Runnable {
    public final int kind;
    public final Dispatcher dispatcher;

    public DispatcherTask(int kind, Dispatcher dispatcher) {
        this.kind = kind;
        this.dispatcher = dispatcher;
    }

    @Override
    public void run() {
        // Always sends a result event with a null result, carrying the kind as its code.
        dispatcher.dispatch(new ResultEvent(kind, null));
    }
}
