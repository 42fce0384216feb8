package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/**
 * Notification channels for push messages and the server maintenance alert. The alert has one
 * channel per sound choice (system, pst, server_maintenance), because a channel's sound is fixed
 * once created; the reset methods delete the channels of the choices not in use.
 */
public final class NotificationChannelUtil {
    public static final String PREFIX = "net.alrolin.openvpn.NOTIFICATION.";
    public static final String FCM_CHANNEL = PREFIX + "FCM_SERVICE";

    private NotificationChannelUtil() {
    }

    /** The push message channel. */
    public static NotificationChannel create() {
        // Each call makes a new object; the system keeps one channel per id.
        return newChannel(FCM_CHANNEL);
    }

    public static NotificationChannel newChannel(String id) {
        // The name is the text after the last dot, so FCM_CHANNEL gets "FCM_SERVICE". An id with
        // no dot uses the whole id.
        return new NotificationChannel(id, id.substring(id.lastIndexOf('.') + 1), NotificationManager.IMPORTANCE_HIGH);
    }

    public static void enableLights(NotificationChannel channel) {
        // Only takes effect before the channel is registered; afterwards the system keeps the
        // setting it was created with.
        channel.enableLights(true);
    }

    public static void enableVibration(NotificationChannel channel) {
        channel.enableVibration(true);
    }

    /** Deletes the pst channel (used when system sound is chosen). */
    public static void resetSystemChannel(NotificationManager manager) {
        // Deletes by full id, so the id must be PREFIX plus the choice name.
        manager.deleteNotificationChannel(PREFIX + "pst");
    }

    /** Deletes the pst channel (used when the maintenance sound is chosen). */
    public static void resetMaintenanceChannel(NotificationManager manager) {
        manager.deleteNotificationChannel(PREFIX + "pst");
    }

    /** Deletes the server_maintenance channel. */
    public static void resetAlertChannel(NotificationManager manager) {
        // Deletes by full id; PREFIX must match the one used when the channel was made.
        manager.deleteNotificationChannel(PREFIX + "server_maintenance");
    }

    /** Deletes the system channel. */
    public static void resetCustomChannel(NotificationManager manager) {
        manager.deleteNotificationChannel(PREFIX + "system");
    }
}
