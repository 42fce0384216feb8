package unnamed;

/** Told when the file of a response has been read and closed. */
public interface ResponseCallback {
    /**
     * Runs after the stream is closed, so it must not read from it.
     */
    void onStreamClosed();
}
