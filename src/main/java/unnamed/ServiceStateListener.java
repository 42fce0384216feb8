package unnamed;

import net.alrolin.openvpn.OpenVPNBaseActivity;

/**
 * Interstitial steps of a client screen: kind 0 shows the loaded ad over the screen, kind 1 loads
 * again after a failed load.
 */
public final class ServiceStateListener implements Runnable {
    public final OpenVPNBaseActivity activity;
    public final int kind;

    public ServiceStateListener(OpenVPNBaseActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        // A finishing screen gets neither the ad nor a new load, so nothing is shown or fetched
        // for it.
        if (activity.isFinishing()) {
            return;
        }
        if (kind == 0) {
            OpenVPNBaseActivity.trackActivity(activity);
        } else {
            InterstitialAdLoader.loadFor(activity);
        }
    }
}
