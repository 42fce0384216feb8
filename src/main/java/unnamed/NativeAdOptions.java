package unnamed;

/** Options of a native ad request, as set by the app. */
public final class NativeAdOptions {
    /**
     * Every field starts at false, 0 or null until the app sets it.
     */
    public boolean requestMultipleImages;
    public boolean returnUrlsForImageAssets;
    public int mediaAspectRatio;
    public VideoOptions videoOptions;
    public boolean requestCustomMuteThisAd;
    public int downsampleLevel;
    public int imageOrientation;
    public boolean preferredMuteState;
    public int sharePackageFlags;
}
