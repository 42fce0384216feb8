/*
 * Gathers notification parts in fields and in a scratch Notification, then build() copies them
 * into a platform Notification.Builder for the channel. Setters only record values, and nothing
 * reaches the platform until build(). That method adds the actions, then applies the style, then
 * ORs the collected flags onto the result.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.net.Uri;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects a notification's parts (in the fields and in the notification it starts from) and
 * builds it for the given channel.
 */
public final class NotificationBuilder {
    /** Longest text a notification keeps. */
    public static final int MAX_LENGTH = 5120;

    public final Context context;
    public final String channelId;
    /** Holds icon, when, sound, vibration, defaults and flags. */
    public final Notification notification = new Notification();
    public CharSequence contentTitle;
    public CharSequence contentText;
    public PendingIntent contentIntent;
    public int color;
    public int priority;
    public NotificationStyle style;
    public final List<Notification.Action> actions = new ArrayList<>();

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
        // when defaults to construction time, and build() passes it to setWhen.
        notification.when = System.currentTimeMillis();
    }

    public static CharSequence limitLength(CharSequence text) {
        // Null and texts of at most MAX_LENGTH pass through unchanged; a 6000-character text is
        // cut to its first 5120 characters.
        return text != null && text.length() > MAX_LENGTH ? text.subSequence(0, MAX_LENGTH) : text;
    }

    public static CharSequence limitCharSequenceLength(CharSequence text) {
        return limitLength(text);
    }

    public void setStyle(NotificationStyle style) {
        this.style = style;
    }

    public void setFlag(int flag, boolean on) {
        // Sets or clears only the bits of flag and keeps the others: with flags 0b0110,
        // setFlag(0b0010, false) leaves 0b0100.
        notification.flags = on ? notification.flags | flag : notification.flags & ~flag;
    }

    public void setSound(Uri sound) {
        notification.sound = sound;
        // -1 is Notification.STREAM_DEFAULT, so the sound plays on the default stream.
        notification.audioStreamType = -1;
    }

    public void addAction(int icon, PendingIntent intent, CharSequence title) {
        actions.add(new Notification.Action.Builder(icon, title, intent).build());
    }

    @SuppressWarnings("deprecation")
    public Notification build() {
        // Channels exist from API 26; older releases use the constructor without a channel, so
        // channelId has no effect there.
        Notification.Builder builder = Build.VERSION.SDK_INT >= 26
                ? new Notification.Builder(context, channelId) : new Notification.Builder(context);
        builder.setSmallIcon(notification.icon)
                .setWhen(notification.when)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setContentIntent(contentIntent)
                .setColor(color)
                .setPriority(priority)
                .setSound(notification.sound)
                .setVibrate(notification.vibrate)
                .setDefaults(notification.defaults);
        for (Notification.Action action : actions) {
            builder.addAction(action);
        }
        if (style != null) {
            style.applyTo(builder);
        }
        Notification built = builder.build();
        // Flags are ORed in after building, so bits set through setFlag survive alongside any bits
        // the builder set itself.
        built.flags |= notification.flags;
        return built;
    }
}
