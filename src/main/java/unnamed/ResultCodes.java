package unnamed;

/** Billing results used when a billing call gives no answer of its own. */
public final class ResultCodes {
    /** The call timed out talking to the billing service (response code -3). */
    public static final BillingOutcome DEFAULT_RESULT = new BillingOutcome(-3, "Timeout communicating with service.");

    /**
     * Not instantiable; every caller shares the one DEFAULT_RESULT object.
     */
    private ResultCodes() {
    }
}
