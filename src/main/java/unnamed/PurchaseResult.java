package unnamed;

/** A billing call's answer: a Play Billing response code (0 OK) and a debug message. */
public final class PurchaseResult {
    /**
     * 0 means OK. debugMessage is a text for logs.
     */
    public final int responseCode;
    public final String debugMessage;

    public PurchaseResult(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }
}
