package app;

import static host.AppSteps.clickLabel;
import static host.AppSteps.clickRow;
import static host.AppSteps.open;
import static host.AppSteps.startClient;
import static host.AppSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.Menu;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.Toolbar;

import host.BackendRule;

import java.net.URL;
import java.nio.charset.StandardCharsets;

import net.alrolin.openvpn.OpenVPNBasicClientActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import xyz.eutvpn.app.R;

@RunWith(RobolectricTestRunner.class)
public class WebscreenActivityTest {
    // The geolocation service the host list asks is reached through the backend stand-in.
    @Rule public final BackendRule backend = new BackendRule();

    @Test
    public void speedtestPageOfThePickedHostLoads() throws Exception {
        // The servers' speed test pages are served on loopback.
        String page = backend.backend.url() + "/speedtest";
        backend.backend.data("server").getJSONObject("defaults").put("speedtest_page", page);
        OpenVPNBasicClientActivity client = startClient(OpenVPNBasicClientActivity.class, "basic");
        client.speedtestIcon.performClick();
        SpeedtestHostActivity host = open(client, SpeedtestHostActivity.class);
        waitFor(() -> host.contentLayout.getVisibility() == View.VISIBLE);
        host.listView.performItemClick(null, 0, 0);

        WebscreenActivity screen = open(host, WebscreenActivity.class);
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
        assertEquals("OOKLA", AppHelper.getPreferences(RuntimeEnvironment.getApplication()).getString("PKEY_19", ""));
        assertTrue(screen.isFinishing());
        WebscreenActivity ookla = open(screen, WebscreenActivity.class);
        assertEquals("http://localhost/speedtest?server=Tokyo 1&type=STANDARD&flag=JP&package=FREE&ad_free=false"
                + "&is_private=false&vip=false&gaming=false&torrent=false",
                shadowOf((WebView) ookla.findViewById(R.id.main_content)).getLastLoadedUrl());
        Menu menu = ((Toolbar) ookla.findViewById(R.id.toolbarwebview)).getMenu();
        assertFalse(menu.findItem(R.id.menu_change_host).isVisible());
        assertTrue(menu.findItem(R.id.menu_filter_speedtest_tester_ookla).isChecked());
    }

    @Test
    public void serverStatusFromTheDrawerShowsTheBackendsStatusPage() throws Exception {
        OpenVPNBasicClientActivity client = startClient(OpenVPNBasicClientActivity.class, "basic");
        client.changeLocationLayout.performClick();
        clickRow(client.serverList, "Tokyo 1");
        clickLabel(client.findViewById(R.id.navigationView), "Server status");
        WebscreenActivity screen = open(client, WebscreenActivity.class);
        String url = shadowOf((WebView) screen.findViewById(R.id.main_content)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(backend.backend.url() + "/status"));
        // The page stars the chosen server.
        String page = new String(new URL(url.replace(" ", "%20")).openStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(page, page.contains("&#9733; Tokyo 1"));
    }
}
