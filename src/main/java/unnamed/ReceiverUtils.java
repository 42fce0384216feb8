package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/** Receiver registration on API 33+, where the exported flag must be given. */
public final class ReceiverUtils {
    /** With a null receiver: returns the filter's last sticky broadcast, or null. */
    public static Intent registerReceiver(Context context, IntentFilter filter) {
        // With NOT_EXPORTED, broadcasts from other apps are not delivered; system broadcasts still
        // are.
        return context.registerReceiver(null, filter, Context.RECEIVER_NOT_EXPORTED);
    }
}
