package app;

import static host.AppSteps.fetchResources;
import static host.AppSteps.install;
import static host.AppSteps.open;
import static host.AppSteps.search;
import static host.AppSteps.shown;
import static host.AppSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.appcompat.widget.SearchView;

import host.BackendRule;
import host.RecordingVpnBuilder;

import java.util.List;
import java.util.function.Supplier;

import net.alrolin.openvpn.OpenVPNService;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import xyz.eutvpn.app.R;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = RecordingVpnBuilder.class)
public class BlacklistedActivityTest {
    @Rule public final BackendRule backend = new BackendRule();

    @Test
    public void listsTheBlockedAppsTheServiceKeepsOut() throws Exception {
        // These labels are left null; the names the screen shows below are not taken from them.
        install("org.example.torrent", null);
        install("org.example.sniffer", null);
        // The resources fetched as MainActivity fetches them on start (with a UI mode chosen, so it
        // goes on to a client rather than restarting at the selection).
        fetchResources("basic");
        ApplicationActivity apps = Robolectric.buildActivity(ApplicationActivity.class).setup().get();
        shadowOf(apps).clickMenuItem(R.id.menu_blacklisted);

        BlacklistedActivity screen = open(apps, BlacklistedActivity.class);
        waitFor(() -> screen.progressBar.getVisibility() == View.GONE);
        Supplier<String> names = () -> shown(screen.blacklistedListView, android.R.id.text1);
        assertEquals("Sample Torrent, Sample Sniffer", names.get());

        // The search matches a name or a package; an empty query lists every app again.
        SearchView search = search(screen, R.id.toolbar_blacklisted, R.id.menu_apps_search);
        // Matches both entries' names and packages alike.
        search.setQuery("sniff", false);
        assertEquals("Sample Sniffer", names.get());
        search.setQuery("zzz", false);
        assertEquals("", names.get());
        search.setQuery("", false);
        assertEquals("Sample Torrent, Sample Sniffer", names.get());

        // Without an app filter, the VPN service keeps the installed blocked apps out of the tunnel.
        RecordingVpnBuilder.build(Robolectric.buildService(OpenVPNService.class).create().get());
        // Both installed blocked apps are kept out, in the order the screen lists them.
        assertEquals(List.of("org.example.torrent", "org.example.sniffer"), RecordingVpnBuilder.disallowed);
    }
}
