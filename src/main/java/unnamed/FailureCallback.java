package unnamed;

public interface FailureCallback {
    void onError(Throwable error);

    /** A failed fetch, with its status code and body, is reported as an error with its cause. */
    default void onFailure(int err, Throwable type, byte[] fetchBody) {
        onError(type);
    }
}
