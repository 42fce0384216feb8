package net.alrolin.openvpn;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.time.Duration;

import org.robolectric.RuntimeEnvironment;

import unnamed.LogBuffer;

/** Steps the client and service tests share: the service's start intents, notification and log. */
final class Clients {
    private Clients() {
    }

    /** Draws the screen frame by frame for a second, so that drawer slides settle. */
    static void drawFrames(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // A view not yet laid out has zero size, and createBitmap rejects a zero width or height,
        // so both are at least 1.
        Canvas canvas = new Canvas(Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888));
        // 60 frames of 16 ms, about 960 ms of main-looper time.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            root.draw(canvas);
        }
    }

    /** Hands the service the start intents sent to it (DISCONNECT ...), as the system does. */
    static void deliverStarts(OpenVPNService service) {
        // Drains the queue, so each start intent is delivered once; the start id is always 1.
        for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            service.onStartCommand(intent, 0, 1);
        }
    }

    /** The service's ongoing notification, or null. */
    static Notification notification() {
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        return shadowOf(manager).getNotification(OpenVPNService.NOTIFICATION_ID);
    }

    /** Whether the visible log has a line ending so. */
    static boolean logged(String end) {
        return LogBuffer.entries.stream().anyMatch(line -> line.endsWith(end));
    }

    static String text(Notification notification) {
        // String.valueOf gives "null" when there is no text, so a startsWith check fails instead
        // of throwing.
        return String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TEXT));
    }
}
