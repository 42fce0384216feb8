package unnamed;

import net.alrolin.openvpn.OpenVPNBaseActivity;

/**
 * Starts the interstitial tracking for a client screen: the screen becomes the tracked one, where
 * a loaded interstitial (OpenVPNBaseActivity.activityTracker) is shown.
 */
public final class AdEventTracker {
    public final OpenVPNBaseActivity activity;

    public AdEventTracker(OpenVPNBaseActivity activity) {
        this.activity = activity;
        // The most recently built tracker decides which screen is the tracked one.
        ActivityTracker.INSTANCE.activity = activity;
    }
}
