/*
 * An immutable set of three flags for a native ad's video: start muted, custom controls requested,
 * and click to expand requested; VideoOptionsParcel copies them for Binder.
 */
package unnamed;

/** Video options of a native ad request. */
public final class VideoOptions {
    public final boolean startMuted;
    public final boolean customControlsRequested;
    public final boolean clickToExpandRequested;

    public VideoOptions(boolean startMuted, boolean customControlsRequested, boolean clickToExpandRequested) {
        this.startMuted = startMuted;
        this.customControlsRequested = customControlsRequested;
        this.clickToExpandRequested = clickToExpandRequested;
    }
}
