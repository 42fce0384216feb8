// Stand-in for the ads SDK's interstitial ad: it only follows the screen it is shown on.
package unnamed;

import android.app.Activity;

import net.alrolin.openvpn.OpenVPNBaseActivity;

/**
 * The interstitial ad of the client screens: it follows the screen it is shown on. A loaded ad
 * talks to its remote ad service; this build loads none, so there is nothing to show.
 */
public final class ActivityTracker {
    public static final ActivityTracker INSTANCE = new ActivityTracker();

    public OpenVPNBaseActivity activity;
    public RemoteAdService service;

    /** Shows the ad over the given screen, which becomes the tracked one. */
    public void track(Activity screen) {
        if (screen instanceof OpenVPNBaseActivity client) {
            activity = client;
        }
    }
}
