package unnamed;

import android.content.Intent;
import android.net.Uri;

import net.alrolin.openvpn.OpenVPNBaseActivity;

/**
 * Update step of a client screen (kind 13): opens the app's store page to get the update.
 */
public final class ActivityHandler implements Runnable {
    public final int kind;
    public final OpenVPNBaseActivity activity;

    public ActivityHandler(int kind, OpenVPNBaseActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        // kind is never read; every instance opens the store page.
        Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
        if (store.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(store);
        }
    }
}
