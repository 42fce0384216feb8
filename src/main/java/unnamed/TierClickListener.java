/*
 * Keeps a tier's name, icon and color and, on any click, hands them to the activity's
 * showTierDialog, which decides what is shown.
 */
package unnamed;

import android.view.View;

import net.alrolin.openvpn.OpenVPNBaseActivity;

/**
 * Tapping the app name shows the user's tier.
 */
public final class TierClickListener implements View.OnClickListener {
    public final OpenVPNBaseActivity activity;
    public final String tierName;
    public final int icon;
    public final int color;

    public TierClickListener(OpenVPNBaseActivity activity, String tierName, int icon, int color) {
        this.activity = activity;
        this.tierName = tierName;
        this.icon = icon;
        this.color = color;
    }

    @Override
    public void onClick(View view) {
        // The arguments go in a different order from the constructor's: icon, color, then the
        // name.
        activity.showTierDialog(icon, color, tierName);
    }
}
