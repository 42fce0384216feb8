package unnamed;

/** Loads a banner ad, giving its result. */
public interface FeatureProvider {
    /**
     * Loads one banner ad and returns its result.
     */
    AdResult loadBannerAd();
}
