package unnamed;

import android.app.Notification;

/** What a worker needs to run in the foreground: its notification, id and service type. */
public final class ForegroundDetails {
    public final int notificationId;
    public final Notification notification;
    public final int foregroundServiceType;

    /**
     * All three values are stored unchecked, exactly as given.
     */
    public ForegroundDetails(int notificationId, Notification notification, int foregroundServiceType) {
        this.notificationId = notificationId;
        this.notification = notification;
        this.foregroundServiceType = foregroundServiceType;
    }
}
