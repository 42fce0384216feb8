package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import host.BackendRule;

import java.time.Duration;
import java.util.function.Supplier;

import net.alrolin.openvpn.OpenVPNBasicClientActivity;
import net.alrolin.openvpn.OpenVPNService;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import unnamed.MainScreenHolder;
import unnamed.PrefNames;
import unnamed.PreferenceCache;

@RunWith(RobolectricTestRunner.class)
public class ConnectionSummaryActivityTest {
    @Rule public final BackendRule backend = new BackendRule();
    private final Context app = RuntimeEnvironment.getApplication();
    private OpenVPNService service;

    // The encrypted preferences are cached per process: each test reads its own application's file.
    @Before
    public void dropCachedPreferences() {
        PreferenceCache.cache.clear();
    }

    @Test
    public void disconnectingShowsTheSessionSummaryThenStopsTheService() throws Exception {
        OpenVPNBasicClientActivity client = openClient();
        client.prepareConnection();
        waitFor(() -> service.connected ? service : null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        client.connectButtonContainer.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent next = started(client, ConnectionSummaryActivity.class);

        // The counters count up to the session's figures; then the service is told to disconnect.
        ConnectionSummaryActivity screen = Robolectric.buildActivity(ConnectionSummaryActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(client.vpnPrefs.getString("server_name", ""), screen.serverNameText.getText().toString());
        assertEquals("10.8.0.2", screen.ipAddressText.getText().toString());
        assertEquals(AppHelper.formatHoursMinutesSeconds(next.getLongExtra("duration", -1)), screen.durationText.getText().toString());
        assertEquals(AppHelper.formatBytes(next.getLongExtra("upload_total", -1)), screen.uploadTotalText.getText().toString());
        assertEquals(AppHelper.formatBytes(next.getLongExtra("download_total", -1)), screen.downloadTotalText.getText().toString());
        assertTrue(next.getLongExtra("download_total", 0) > 0);
        assertEquals("Disconnected", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, screen.loader.getVisibility());
        assertEquals("net.alrolin.openvpn.DISCONNECT", startedService("net.alrolin.openvpn.DISCONNECT").getAction());

        screen.closeButton.performClick();
        assertTrue(screen.isFinishing());
    }

    // The next service start with this action.
    private static Intent startedService(String action) {
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            if (action.equals(next.getAction())) return next;
        }
        throw new AssertionError(action + " not sent");
    }

    // The next screen the activity started of this class (skipping the permission requests).
    private static Intent started(android.app.Activity activity, Class<?> type) {
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) return next;
        }
        throw new AssertionError(type.getSimpleName() + " not started");
    }

    // Fetches the resources as MainActivity does and opens the basic client it starts.
    private OpenVPNBasicClientActivity openClient() throws Exception {
        service = Robolectric.buildService(OpenVPNService.class).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(app, OpenVPNService.class), service.onBind(new Intent(OpenVPNService.ACTION_BIND)));
        app.getSharedPreferences(PrefNames.getName(app), Context.MODE_PRIVATE).edit()
                .putString("application_ui_mode", "basic").commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        new MainScreenHolder(main, main).start();
        Intent next = waitFor(() -> shadowOf(main).getNextStartedActivity());
        OpenVPNBasicClientActivity client = Robolectric.buildActivity(OpenVPNBasicClientActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        return client;
    }

    // Idles the main looper until the value is there, for at most 10 s.
    private static <T> T waitFor(Supplier<T> value) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            T result = value.get();
            if (result != null) return result;
            Thread.sleep(50);
        }
        throw new AssertionError("Timed out");
    }
}
