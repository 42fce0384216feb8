/*
 * Follows the hotspot's turn-off from the menu through the broadcast receiver, the magic activity
 * and the intent service, and checks that the magic activity waits for the write-settings
 * permission. A shadowed Wi-Fi manager reports the access point state and a shadowed connectivity
 * manager reports no tethered interface. The receiver turns the broadcast into a VIEW intent, the
 * magic activity checks the permission and forwards the intent's data to the service, and the
 * service decides whether to stop itself.
 */
package hotspot;

import static host.AppSteps.bind;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;

import app.AppHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowLooper;

import xyz.eutvpn.app.R;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {HotspotActivityTest.TetheringWifiManager.class, HotspotIntentReceiverTest.UntetheredConnectivityManager.class})
public class HotspotIntentReceiverTest {
    /** No interface is tethered yet (the real call waits for the system's tethering service). */
    @Implements(ConnectivityManager.class)
    public static class UntetheredConnectivityManager extends ShadowConnectivityManager {
        @Implementation
        protected String[] getTetheredIfaces() {
            return new String[0];
        }
    }

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The access point state is a static field of the shared shadow, so each test sets it
        // before any screen reads it.
        HotspotActivityTest.TetheringWifiManager.apState = 13;
    }

    @Test
    public void tetherMenuTurnsHotspotOffThroughReceiverMagicActivityAndService() {
        // The bound ProxyService is registered with the shadow, so the hotspot screen's bind
        // receives its binder.
        bind(Robolectric.buildService(ProxyService.class).create().get(), null);
        AppHelper.getPreferences(app).edit().putLong("PKEY_26", 600).apply();
        HotspotActivity hotspot = Robolectric.buildActivity(HotspotActivity.class).setup().get();
        // The tether item sends the broadcast; idling the main looper lets the receiver run and
        // start its activity.
        shadowOf(hotspot).clickMenuItem(R.id.menu_hotspot_tether);
        ShadowLooper.idleMainLooper();

        // The receiver turns the broadcast into a VIEW intent that the manifest resolves to the magic activity.
        Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals("eutwifihotspot://turnoff", view.getDataString());
        // The package manager resolves the VIEW intent through the manifest's intent filters.
        assertEquals(HotspotMagicActivity.class.getName(),
                app.getPackageManager().resolveActivity(view, 0).activityInfo.name);

        setWriteSettings(AppOpsManager.MODE_ALLOWED);
        // Drops the start recorded for the hotspot screen's bind, so the next started service is
        // the one the magic activity forwards.
        shadowOf(app).clearStartedServices(); // the hotspot screen's bind of ProxyService
        Activity magic = Robolectric.buildActivity(HotspotMagicActivity.class, view).setup().get();
        // With the permission granted the magic activity forwards at once and finishes in the same
        // create.
        assertTrue(magic.isFinishing());
        Intent forwarded = shadowOf(magic).getNextStartedService();
        assertEquals(HotspotIntentService.class.getName(), forwarded.getComponent().getClassName());
        // The forwarded intent carries the same data URI, which tells the service whether to turn
        // on or off.
        assertEquals(view.getData(), forwarded.getData());

        // Turning off ends the service; turning on leaves it to the system's tethering callback.
        assertTrue(handle(forwarded));
        assertTrue(handle(new Intent("hotspot.TURN_OFF")));
        // A turn-on request leaves the service running, since the system's tethering callback ends
        // it.
        assertFalse(handle(new Intent("android.intent.action.VIEW", Uri.parse("eutwifihotspot://turnon"))));
    }

    @Test
    public void magicActivityWaitsForWriteSettingsPermission() {
        // MODE_ERRORED makes the write-settings check fail, so the activity must ask before
        // forwarding.
        setWriteSettings(AppOpsManager.MODE_ERRORED);
        Intent view = new Intent("android.intent.action.VIEW", Uri.parse("eutwifihotspot://turnon"));
        Activity magic = Robolectric.buildActivity(HotspotMagicActivity.class, view).setup().get();
        ShadowActivity shadow = shadowOf(magic);
        ShadowActivity.IntentForResult ask = shadow.getNextStartedActivityForResult();
        assertEquals("android.settings.action.MANAGE_WRITE_SETTINGS", ask.intent.getAction());
        // The request names this app's package, so the system settings screen opens on its own
        // entry.
        assertEquals("package:" + app.getPackageName(), ask.intent.getDataString());
        assertNull(shadow.getNextStartedService());

        // Coming back still denied leaves without asking again; coming back allowed forwards the request.
        shadow.receiveResult(ask.intent, Activity.RESULT_CANCELED, null);
        assertTrue(magic.isFinishing());
        assertNull(shadow.getNextStartedActivityForResult());
        assertNull(shadow.getNextStartedService());
        setWriteSettings(AppOpsManager.MODE_ALLOWED);
        // With the permission now allowed, the same return forwards the held request to the
        // service.
        shadow.receiveResult(ask.intent, Activity.RESULT_OK, null);
        assertEquals("eutwifihotspot://turnon", shadow.getNextStartedService().getDataString());
        assertTrue(magic.isFinishing());
    }

    private void setWriteSettings(int mode) {
        // Write settings is an app op, so the permission is set per uid and package through the
        // shadowed AppOpsManager.
        shadowOf(app.getSystemService(AppOpsManager.class))
                .setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, app.getApplicationInfo().uid, app.getPackageName(), mode);
    }

    // Runs the intent through a fresh HotspotIntentService; true when the service stopped itself.
    private static boolean handle(Intent intent) {
        // create() runs the service's setup; onHandleIntent is then called directly, so the work
        // runs on the test thread rather than on a worker.
        HotspotIntentService service = Robolectric.buildService(HotspotIntentService.class, intent).create().get();
        service.onHandleIntent(intent);
        // The shadow records stopSelf, which is how the service ends after a turn-off.
        return shadowOf(service).isStoppedBySelf();
    }
}
