/*
 * Tests the app's messaging service by delivering data messages with title, body and an optional
 * url extra, then reading back the notification posted under id 388. The first test checks the
 * title, the text and that a class name in url opens that screen. The second checks that a web url
 * opens a view intent, and that a missing url or an unknown class name falls back to MainActivity.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;

import com.google.firebase.messaging.FirebaseMessagingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GMSMessagingServiceTest {
    @Test
    public void messagePostsANotificationThatOpensItsScreen() {
        Notification shown = deliver("Maintenance", "Servers restart at noon.", AboutActivity.class.getName());
        assertEquals("Maintenance", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Servers restart at noon.", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(AboutActivity.class.getName(), tapIntent(shown).getComponent().getClassName());
    }

    @Test
    public void urlPicksWhatTheTapOpens() {
        Intent web = tapIntent(deliver("News", "Read more", "https://example.com/news"));
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals(Uri.parse("https://example.com/news"), web.getData());

        // No url, or a name that is no class of the app, opens the launcher screen.
        Intent none = tapIntent(deliver("Hello", "Welcome", null));
        assertEquals(MainActivity.class.getName(), none.getComponent().getClassName());
        Intent unknown = tapIntent(deliver("Hello", "Welcome", "app.NoSuchScreen"));
        assertEquals(MainActivity.class.getName(), unknown.getComponent().getClassName());
    }

    /** Delivers a data message as the messaging SDK does and returns the notification it posts. */
    private static Notification deliver(String title, String body, String url) {
        Intent message = new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT)
                .putExtra("title", title).putExtra("body", body);
        if (url != null) message.putExtra("url", url);
        // create and startCommand run the service on the test thread, so the notification has been
        // posted by the time the manager is read.
        Robolectric.buildService(GMSMessagingService.class, message).create().startCommand(0, 1);
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // A message that posts nothing yields null here, which makes the callers' assertions
        // throw.
        return shadowOf(manager).getNotification(388);
    }

    private static Intent tapIntent(Notification notification) {
        // The tap intent is read from the PendingIntent's saved intent rather than by sending it,
        // so nothing is actually started.
        return shadowOf(notification.contentIntent).getSavedIntent();
    }
}
