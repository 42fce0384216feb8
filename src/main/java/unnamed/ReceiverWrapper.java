package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Waits for the Play services package to be installed, then runs its callback (when it is a
 * Runnable) and unregisters from the context it was registered on.
 */
public final class ReceiverWrapper extends BroadcastReceiver {
    public final Object callback;
    public Context context;

    public ReceiverWrapper(ServerHolder callback) {
        this.callback = callback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Uri data = intent.getData();
        // Only events for the Play services package pass; other packages are ignored.
        if (data == null || !"com.google.android.gms".equals(data.getSchemeSpecificPart())) {
            return;
        }
        // callback is typed Object; only a Runnable is run.
        if (callback instanceof Runnable) {
            ((Runnable) callback).run();
        }
        // Under this lock the context is unregistered once and cleared, so a second broadcast does
        // not unregister again.
        synchronized (this) {
            if (this.context != null) {
                this.context.unregisterReceiver(this);
            }
            this.context = null;
        }
    }
}
