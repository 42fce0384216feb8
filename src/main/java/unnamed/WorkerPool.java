package unnamed;

/** Records how long the crypto operations take, by operation code, once their result is in. */
public interface WorkerPool {
    /**
     * code says which operation result belongs to; one call per result.
     */
    void record(int code, PendingResult result);
}
