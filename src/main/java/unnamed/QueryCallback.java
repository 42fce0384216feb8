package unnamed;

/** Told about a query once its call is run. */
public interface QueryCallback {
    /**
     * Called once the call is run, with its token and request.
     */
    void onQuery(CallToken token, FlagKey2 request);
}
