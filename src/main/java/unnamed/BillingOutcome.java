package unnamed;

/** The result of a billing call: a response code (0 is OK) and a debug message. */
public final class BillingOutcome {
    public final int responseCode;
    public final String debugMessage;

    /**
     * No check on the code; callers test it against 0 for success.
     */
    public BillingOutcome(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }
}
