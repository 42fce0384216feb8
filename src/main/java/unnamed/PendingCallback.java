package unnamed;

/** Told the result of a background lookup, or why it failed. */
public interface PendingCallback {
    void onSuccess(Object result);

    /**
     * Called instead of onSuccess, with the cause.
     */
    void onFailure(Throwable failure);
}
