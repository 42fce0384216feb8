package net.alrolin.openvpn;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import app.MainActivity;

import java.time.Duration;
import java.util.function.Supplier;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import unnamed.LogBuffer;
import unnamed.MainScreenHolder;
import unnamed.PreferenceCache;
import unnamed.PrefNames;
import unnamed.ResourceStore;

/**
 * Steps the client and service tests share: a client started the way the app starts it after the
 * licence check, the system's part (the VPN permission dialog, start intents handed to the
 * service) and a bounded wait for the tunnel stand-in's thread.
 */
final class Clients {
    /** Lets bindService create and bind the real OpenVPNService, as the system does. */
    static final String REAL_SERVICES = "robolectric.bindRealServices";

    private Clients() {
    }

    /**
     * A fresh process: real service binding, and none of the app's process-wide state an earlier
     * test left (cached preferences, the resources database, the visible log).
     */
    static void setUp() {
        System.setProperty(REAL_SERVICES, "true");
        PreferenceCache.cache.clear();
        ResourceStore.database = null;
        LogBuffer.entries.clear();
        LogBuffer.listener = null;
    }

    static void tearDown() {
        System.clearProperty(REAL_SERVICES);
    }

    /** Draws the screen frame by frame for a second, so that drawer slides settle. */
    static void drawFrames(Activity activity) {
        View root = activity.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            root.draw(canvas);
        }
    }

    /**
     * MainScreenHolder's first resources fetch from the backend stand-in, then the client screen
     * its last step starts for the ui mode ("basic" or "expert").
     */
    static <T extends Activity> T start(Class<T> type, String uiMode) throws InterruptedException {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences(PrefNames.getName(app), Context.MODE_PRIVATE).edit()
                .putString("application_ui_mode", uiMode).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        new MainScreenHolder(main, main).start();
        waitFor(() -> ResourceStore.getLatest("SERVER"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertNotNull(next);
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** Clicks the row of a list whose JSON row has this name. */
    static void clickRow(ListView list, String name) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (name.equals(((JSONObject) list.getAdapter().getItem(i)).optString("name"))) {
                shadowOf(list).performItemClick(i);
                return;
            }
        }
        throw new AssertionError("no row " + name);
    }

    /** The user allows the VPN in the system dialog the connect opened (VpnService.prepare's intent). */
    static void allowVpn(Activity activity) {
        ShadowActivity.IntentForResult request;
        do {
            request = shadowOf(activity).getNextStartedActivityForResult();
            assertNotNull(request);
        } while (request.intent.getAction() != null);
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null);
    }

    /** The next screen the activity started, past the system dialogs it opened. */
    static Intent nextScreen(Activity activity) {
        Intent intent;
        do {
            intent = shadowOf(activity).getNextStartedActivity();
            assertNotNull(intent);
        } while (intent.getComponent() == null);
        return intent;
    }

    /** Hands the service the start intents sent to it (DISCONNECT ...), as the system does. */
    static void deliverStarts(OpenVPNService service) {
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
        return String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TEXT));
    }

    /** Runs the main looper (50 ms of its clock a step) until the value is there; at most 10 s. */
    static <T> T waitFor(Supplier<T> value) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            T result = value.get();
            if (result != null && !Boolean.FALSE.equals(result)) {
                return result;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }
}
