package unnamed;

/** Options of a native ad request in the older form, with an AdChoices placement. */
public final class NativeAdOptionsSource {
    public boolean requestMultipleImages;
    /**
     * Unlike NativeAdOptions, this form has the AdChoices placement and no image orientation or
     * mute fields.
     */
    public int adChoicesPlacement;
    public boolean returnUrlsForImageAssets;
    public int mediaAspectRatio;
    public VideoOptions videoOptions;
    public boolean requestCustomMuteThisAd;
    public int downsampleLevel;
}
