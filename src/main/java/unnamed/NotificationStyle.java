package unnamed;

import android.app.Notification;

/**
 * Expanded layout of a notification; kind 0 is the big-text style.
 */
public final class NotificationStyle {
    public final int kind;
    public CharSequence bigText;

    public NotificationStyle(int kind) {
        this.kind = kind;
    }

    public void applyTo(Notification.Builder builder) {
        // Always big-text, whatever kind holds; a null bigText is passed on as is.
        builder.setStyle(new Notification.BigTextStyle().bigText(bigText));
    }
}
