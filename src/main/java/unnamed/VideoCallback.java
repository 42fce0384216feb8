package unnamed;

/** Told a video ad's errors. */
public interface VideoCallback {
    /**
     * The error is passed as ConfigData.
     */
    void onAdError(ConfigData error);
}
