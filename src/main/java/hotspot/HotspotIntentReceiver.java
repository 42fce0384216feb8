/*
 * Turns a hotspot.TURN_ON broadcast into a VIEW intent with URI authority turnon; any other
 * non-null action gets turnoff, and a null intent or action is ignored.
 */
package hotspot;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class HotspotIntentReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            String action = intent.getAction();
            if (action != null) {
                boolean equals = action.equals("hotspot.TURN_ON");
                int defaultRequest = HotspotMagicActivity.defaultRequest;
                Uri.Builder authority = new Uri.Builder().scheme("eutwifihotspot").authority(equals ? "turnon" : "turnoff");
                Intent viewIntent = new Intent("android.intent.action.VIEW");
                viewIntent.setData(authority.build());
                // 268435456 is FLAG_ACTIVITY_NEW_TASK, needed because a receiver's context is not
                // an activity.
                viewIntent.setFlags(268435456);
                context.startActivity(viewIntent);
            }
        }
    }
}
