package unnamed;

/** Callback of an asynchronous result: success with a value, or failure. */
public interface FailureListener {
    void onSuccess(Object value);

    /**
     * Called instead of onSuccess when the result failed.
     */
    void onFailure(Throwable error);
}
