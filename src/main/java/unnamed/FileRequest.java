package unnamed;

/** A request for a file: its result (the file's stream) and the callback told when it has been read. */
public final class FileRequest {
    /**
     * Each request gets its own result, never shared with another request.
     */
    public final SettableResult result = new SettableResult();
    public final ResponseCallback callback;

    public FileRequest(ResponseCallback callback) {
        this.callback = callback;
    }
}
