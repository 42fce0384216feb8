package unnamed;

/** Told when a work ran past its time limit. */
public interface TimeLimitExceededListener {
    /**
     * Gets the id of the work spec whose run passed its limit.
     */
    void onTimeLimitExceeded(String workSpecId);
}
