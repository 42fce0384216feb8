package unnamed;

public interface FailureCallback {
    void onFailure(int err, Throwable type, byte[] fetchBody);
}
