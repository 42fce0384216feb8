package unnamed;

// Coroutine job: E registers a handler called when the job completes (or, with onCancelling,
// as soon as it starts cancelling)
public interface en0 {
    /**
     * With onCancelling false the handler waits for final completion.
     */
    void E(boolean onCancelling, un handler);
}
