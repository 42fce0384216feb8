package unnamed;

import android.app.NotificationManager;
import android.content.Context;

/**
 * Gives access to the system notification manager for a context.
 */
public final class NotificationHelper {
    public final NotificationManager manager;

    public NotificationHelper(Context context) {
        // getSystemService can return null, so manager may be null.
        this.manager = context.getSystemService(NotificationManager.class);
    }
}
