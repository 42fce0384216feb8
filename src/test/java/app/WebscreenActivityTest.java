package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.Toolbar;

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
public class WebscreenActivityTest {
    @Rule public final BackendRule backend = new BackendRule();
    private final Context app = RuntimeEnvironment.getApplication();

    // The encrypted preferences are cached per process: each test reads its own application's
    // file. The geolocation service the host list asks is reached through the backend stand-in.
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
    public void speedtestPageOfThePickedHostLoads() throws Exception {
        // The servers' speed test pages are served on loopback.
        String page = backend.backend.url() + "/speedtest";
        backend.backend.data("server").getJSONObject("defaults").put("speedtest_page", page);
        OpenVPNBasicClientActivity client = openClient();
        client.speedtestIcon.performClick();
        Intent hosts = shadowOf(client).getNextStartedActivity();
        assertEquals(SpeedtestHostActivity.class.getName(), hosts.getComponent().getClassName());
        SpeedtestHostActivity host = Robolectric.buildActivity(SpeedtestHostActivity.class, hosts).setup().get();
        waitFor(() -> host.contentLayout.getVisibility() == View.VISIBLE ? host : null);
        host.listView.performItemClick(null, 0, 0);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(WebscreenActivity.class.getName(), next.getComponent().getClassName());

        WebscreenActivity screen = Robolectric.buildActivity(WebscreenActivity.class, next).setup().get();
        WebView web = screen.findViewById(R.id.main_content);
        assertEquals(page + "?server=Tokyo 1&type=STANDARD&flag=JP&package=FREE&ad_free=false&is_private=false"
                + "&vip=false&gaming=false&torrent=false", shadowOf(web).getLastLoadedUrl());
        assertEquals("Speed Test", ((Toolbar) screen.findViewById(R.id.toolbarwebview)).getTitle().toString());

        // Once the page is loaded it shows in place of the progress bar; a failed load shows the
        // bundled error page.
        WebViewClient pages = shadowOf(web).getWebViewClient();
        pages.onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        assertEquals(View.GONE, screen.progressBar.getVisibility());
        assertEquals(View.VISIBLE, web.getVisibility());
        pages.onReceivedError(web, -2, "net::ERR_NAME_NOT_RESOLVED", page);
        assertEquals("file:///android_asset/web/view/error.html", shadowOf(web).getLastLoadedUrl());

        // The Ookla tester is kept, and the screen reopens on Ookla's page without the host choice.
        shadowOf(screen).clickMenuItem(R.id.menu_filter_speedtest_tester_ookla);
        assertEquals("OOKLA", AppHelper.getPreferences(app).getString("PKEY_19", ""));
        assertTrue(screen.isFinishing());
        WebscreenActivity ookla = Robolectric.buildActivity(WebscreenActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        assertEquals("http://localhost/speedtest?server=Tokyo 1&type=STANDARD&flag=JP&package=FREE&ad_free=false"
                + "&is_private=false&vip=false&gaming=false&torrent=false",
                shadowOf((WebView) ookla.findViewById(R.id.main_content)).getLastLoadedUrl());
        Menu menu = ((Toolbar) ookla.findViewById(R.id.toolbarwebview)).getMenu();
        assertFalse(menu.findItem(R.id.menu_change_host).isVisible());
        assertTrue(menu.findItem(R.id.menu_filter_speedtest_tester_ookla).isChecked());
    }

    // Fetches the resources as MainActivity does and opens the basic client it starts.
    private OpenVPNBasicClientActivity openClient() throws Exception {
        OpenVPNService service = Robolectric.buildService(OpenVPNService.class).create().get();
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
