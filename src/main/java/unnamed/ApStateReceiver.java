package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import hotspot.HotspotActivity;

/** The Wi-Fi hotspot's state changes (kind 2): the screen rebuilds its tether icon and checks tethering. */
public final class ApStateReceiver extends BroadcastReceiver {
    public final int kind;
    public final HotspotActivity activity;

    public ApStateReceiver(int kind, HotspotActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Rebuilds the options menu so the tether icon shows the new state, then checks tethering
        // again.
        activity.invalidateOptionsMenu();
        activity.checkTethering();
    }
}
