/*
 * Checks the actions the app attaches to its notifications by sending their PendingIntents and
 * idling the main looper so the broadcasts are handled. Disconnect resets two connection
 * preferences and sends a disconnect action to OpenVPNService. The proxy's stop action stops a
 * ProxyController and cancels its notification. Both message actions cancel notification 388, and
 * the opt-out also writes a disabled preference.
 */
package app;

import static host.AppSteps.freshProcess;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.google.firebase.messaging.FirebaseMessagingService;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.ServerSocketChannel;

import net.alrolin.openvpn.OpenVPNService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import unnamed.PrefNames;
import unnamed.ProxyController;

@RunWith(RobolectricTestRunner.class)
public class NotificationReceiverTest {
    private Application app;
    private NotificationManager manager;

    @Before
    public void setUp() {
        // freshProcess runs before the application and its notification manager are read, so both
        // fields refer to the state it leaves behind.
        freshProcess();
        app = RuntimeEnvironment.getApplication();
        manager = app.getSystemService(NotificationManager.class);
    }

    @Test
    public void disconnectActionStopsTheVpn() throws Exception {
        // The values are seeded as true and 2 so the assertions show the receiver changed them:
        // the reads' defaults, true and 0, differ from the expected false and -1.
        AppHelper.getPreferences(app).edit().putBoolean("PKEY_22", true).putInt("PKEY_21", 2).commit();
        AppHelper.createNotificationIntent(app, "DISCONNECT_VPN").send();
        // send() only queues the broadcast; idling the main looper delivers it.
        ShadowLooper.idleMainLooper();
        assertFalse(AppHelper.getPreferences(app).getBoolean("PKEY_22", true));
        assertEquals(-1, AppHelper.getPreferences(app).getInt("PKEY_21", 0));
        Intent stop = shadowOf(app).getNextStartedService();
        assertEquals(OpenVPNService.class.getName(), stop.getComponent().getClassName());
        assertEquals("net.alrolin.openvpn.DISCONNECT", stop.getAction());
    }

    @Test
    public void proxyNotificationStopActionStopsTheProxy() throws Exception {
        ProxyController proxy = ProxyController.getInstance(app);
        // Started as HotspotActivity starts it: a selector and a bound, registered channel.
        proxy.selector = Selector.open();
        proxy.serverChannel = ServerSocketChannel.open();
        proxy.serverChannel.configureBlocking(false);
        // Port 0 lets the system choose a free port on loopback; the channel must be non-blocking
        // before register, or registering throws.
        proxy.serverChannel.socket().bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
        proxy.serverChannel.register(proxy.selector, SelectionKey.OP_ACCEPT);
        proxy.isRunning = true;
        proxy.showNotification(app);

        Notification shown = shadowOf(manager).getNotification(ProxyController.NOTIFICATION_ID);
        // The stop action is expected to be the notification's first action.
        shown.actions[0].actionIntent.send();
        ShadowLooper.idleMainLooper();
        assertFalse(proxy.isRunning);
        assertFalse(proxy.serverChannel.isOpen());
        assertNull(shadowOf(manager).getNotification(ProxyController.NOTIFICATION_ID));
    }

    @Test
    public void messageNotificationActionsDismissAndOptOut() throws Exception {
        postMessage();
        AppHelper.createNotificationIntent(app, "DISMISS_NOTIFICATION").send();
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(manager).getNotification(388));

        // A new message is posted because the first one was dismissed, so each action is checked
        // against a notification that really exists.
        postMessage();
        AppHelper.createNotificationIntent(app, "NEVER_REMIND_SERVER_MAINTENANCE_NOTIFICATION").send();
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(manager).getNotification(388));
        // Reading with "" as the default makes the test fail if nothing was written.
        assertEquals("disabled", PrefNames.getDefault(app).getString("server_routine_self_maintenance_notification", ""));
    }

    private void postMessage() {
        Intent message = new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT)
                .putExtra("title", "Maintenance").putExtra("body", "Servers restart at noon.");
        Robolectric.buildService(GMSMessagingService.class, message).create().startCommand(0, 1);
        // Asserting the post here means a later null can only come from the action cancelling it.
        assertNotNull(shadowOf(manager).getNotification(388));
    }
}
