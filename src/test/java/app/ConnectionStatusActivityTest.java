package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import host.BackendRule;

import java.net.URI;
import java.time.Duration;
import java.util.function.Supplier;

import net.alrolin.openvpn.OpenVPNBasicClientActivity;
import net.alrolin.openvpn.OpenVPNService;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import unnamed.MainScreenHolder;
import unnamed.PrefNames;
import unnamed.PreferenceCache;

import xyz.eutvpn.app.R;

@RunWith(RobolectricTestRunner.class)
public class ConnectionStatusActivityTest {
    @Rule public final BackendRule backend = new BackendRule();
    private final Context app = RuntimeEnvironment.getApplication();
    private OpenVPNService service;

    // The encrypted preferences are cached per process: each test reads its own application's
    // file. The geolocation service the screen asks is reached through the backend stand-in.
    @Before
    public void setUp() {
        PreferenceCache.cache.clear();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(URI.create(backend.backend.url()).getPort()));
    }

    @After
    public void tearDown() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    @Test
    public void showsTheLocationAndTheSessionTraffic() throws Exception {
        OpenVPNBasicClientActivity client = openClient();
        client.prepareConnection();
        waitFor(() -> service.connected ? service : null);

        clickLabel(client.findViewById(R.id.navigationView), "Connection status");
        Intent next = shadowOf(client).getNextStartedActivity();
        assertEquals(ConnectionStatusActivity.class.getName(), next.getComponent().getClassName());
        ConnectionStatusActivity screen = Robolectric.buildActivity(ConnectionStatusActivity.class, next).setup().get();
        waitFor(() -> screen.mainContent.getVisibility() == View.VISIBLE ? screen : null);
        assertEquals("Osaka, Japan", screen.countryText.getText().toString());
        assertEquals("198.51.100.99", screen.ipAddressText.getText().toString());
        // Opened from the drawer no host is named, so no latency is measured.
        assertEquals("\u2022 \u2022 \u2022", screen.latencyText.getText().toString());

        // Each second the screen reads the session's counters from the service (the tunnel's
        // handshake at least) and shows them.
        waitFor(() -> screen.downloadTotalText.getText().length() > 0 ? screen : null);
        assertTrue(screen.trafficStats.bytesIn >= 5120 && screen.trafficStats.bytesIn <= service.bytesIn);
        assertEquals("of " + AppHelper.formatBytes(screen.trafficStats.bytesIn), screen.downloadTotalText.getText().toString());
        assertEquals("of " + AppHelper.formatBytes(screen.trafficStats.bytesOut), screen.uploadTotalText.getText().toString());
    }

    // Clicks the item that shows this label, as a user does.
    private static void clickLabel(View view, String label) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(label)) {
            View item = view;
            while (!item.isClickable()) item = (View) item.getParent();
            item.performClick();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) clickLabel(((ViewGroup) view).getChildAt(i), label);
        }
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
