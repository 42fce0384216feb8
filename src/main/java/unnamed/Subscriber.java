package unnamed;

/** Receives the outcome of something it subscribed to: a result, or the error that ended it. */
public interface Subscriber {
    /**
     * Called with the value when the subscription succeeds.
     */
    void handleResult(Object result);

    void onError(Throwable error);
}
