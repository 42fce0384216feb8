package unnamed;

/** Told when an ad was shown. */
public interface AdShownCallback {
    /**
     * Gets the ad unit id and the time it was shown.
     */
    void onAdShown(AdShownEvent event);
}
