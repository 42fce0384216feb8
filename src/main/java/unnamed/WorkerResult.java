package unnamed;

/** What one run of a worker came to (success, failure, or a retry such as RetryAction). */
public abstract class WorkerResult {
}
