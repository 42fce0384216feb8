package unnamed;

/** Told when the consent information has been updated. */
public interface ConsentCallback {
    /**
     * Called after ConsentController has stored the new info.
     */
    void onConsentInfoUpdated();
}
