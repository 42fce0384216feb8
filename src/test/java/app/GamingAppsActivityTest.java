/*
 * Drives the basic client to a gaming server and opens the gaming apps screen. It checks that
 * screen's list, search filter and update menu, then builds a VPN session to see which packages it
 * admits. Only one game is installed while the list shows three, so the list and the tunnel's
 * allowed set come from different sources: the listed resources and the installed packages.
 */
package app;

import static host.AppSteps.clickRow;
import static host.AppSteps.install;
import static host.AppSteps.open;
import static host.AppSteps.search;
import static host.AppSteps.shown;
import static host.AppSteps.started;
import static host.AppSteps.startClient;
import static host.AppSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.appcompat.widget.SearchView;

import host.BackendRule;
import host.RecordingVpnBuilder;

import java.util.List;
import java.util.function.Supplier;

import net.alrolin.openvpn.OpenVPNBasicClientActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import xyz.eutvpn.app.R;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = RecordingVpnBuilder.class)
public class GamingAppsActivityTest {
    @Rule public final BackendRule backend = new BackendRule();

    @Test
    public void gamingServerListsTheGamesTheServiceLetsIn() throws Exception {
        install("org.example.games.arena", null);
        OpenVPNBasicClientActivity client = startClient(OpenVPNBasicClientActivity.class, "basic");
        // A gaming server picked in the server sheet shows the gamepad button.
        client.changeLocationLayout.performClick();
        clickRow(client.serverList, "Singapore Gaming");
        client.gamepadWrapper.performClick();

        GamingAppsActivity screen = open(client, GamingAppsActivity.class);
        // waitFor idles until loading ends, so the list is read only after it is filled.
        waitFor(() -> screen.progressBar.getVisibility() == View.GONE);
        Supplier<String> games = () -> shown(screen.gamingAppsList, android.R.id.text1);
        // The expected strings fix both the names and the order in which the list shows them.
        assertEquals("Sample Racing, Sample Arena, Sample Puzzle", games.get());
        SearchView search = search(screen, R.id.toolbar_gaming_apps, R.id.menu_apps_search);
        search.setQuery("arena", false);
        assertEquals("Sample Arena", games.get());
        search.setQuery("zzz", false);
        // A query that matches nothing leaves the list empty, and clearing the query restores all
        // three rows.
        assertEquals("", games.get());
        search.setQuery("", false);
        assertEquals("Sample Racing, Sample Arena, Sample Puzzle", games.get());

        // Checking for updates opens the resources screen on the gaming apps.
        shadowOf(screen).clickMenuItem(R.id.menu_check_updates);
        // The resources screen must be started with RESOURCE_TYPE set to GAMING_APP.
        assertEquals("GAMING_APP", started(screen, ResourcesActivity.class).getStringExtra("RESOURCE_TYPE"));

        // A session on a gaming server lets only the installed games into the tunnel.
        client.vpnService.gamingOnly =
                AppHelper.getPreferences(RuntimeEnvironment.getApplication()).getBoolean("server_is_gaming", false);
        RecordingVpnBuilder.build(client.vpnService);
        // Only the installed arena package is allowed; the two listed games that are not installed
        // are absent.
        assertEquals(List.of("org.example.games.arena"), RecordingVpnBuilder.allowed);
    }
}
