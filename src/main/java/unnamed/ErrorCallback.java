package unnamed;

/** Told when a run of steps fails, and when it completes. */
public interface ErrorCallback {
    void onError(Throwable error);

    /**
     * Called when the run ends without failure.
     */
    void onComplete();
}
