/*
 * Broadcast receiver whose onReceive body is empty, so any broadcast delivered to it has no
 * effect.
 */
package hotspot;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class WifiReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
    }
}
