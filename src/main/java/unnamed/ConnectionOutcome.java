package unnamed;

import android.app.PendingIntent;

/** The result of connecting to a service: an error code (0 is success) and an optional fix. */
public final class ConnectionOutcome {
    public final int errorCode;
    /**
     * May be null when there is no fix to offer.
     */
    public final PendingIntent resolution;

    public ConnectionOutcome(int errorCode, PendingIntent resolution) {
        this.errorCode = errorCode;
        this.resolution = resolution;
    }
}
