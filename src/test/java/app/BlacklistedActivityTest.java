package app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import host.BackendRule;
import host.RecordingVpnBuilder;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.alrolin.openvpn.OpenVPNService;

import org.junit.Rule;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.AppFilterVpnBuilder;
import unnamed.MainScreenHolder;
import unnamed.PrefNames;
import unnamed.PreferenceCache;

import xyz.eutvpn.app.R;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = RecordingVpnBuilder.class)
public class BlacklistedActivityTest {
    @Rule public final BackendRule backend = new BackendRule();
    private final Context app = RuntimeEnvironment.getApplication();

    // The encrypted preferences are cached per process: each test reads its own application's file.
    @Before
    public void dropCachedPreferences() {
        PreferenceCache.cache.clear();
    }

    @Test
    public void listsTheBlockedAppsTheServiceKeepsOut() throws Exception {
        install("org.example.torrent");
        install("org.example.sniffer");
        fetchResources();
        ApplicationActivity apps = Robolectric.buildActivity(ApplicationActivity.class).setup().get();
        shadowOf(apps).clickMenuItem(R.id.menu_blacklisted);
        Intent next = shadowOf(apps).getNextStartedActivity();
        assertEquals(BlacklistedActivity.class.getName(), next.getComponent().getClassName());

        BlacklistedActivity screen = Robolectric.buildActivity(BlacklistedActivity.class, next).setup().get();
        waitFor(() -> screen.progressBar.getVisibility() == View.GONE ? screen : null);
        assertEquals("Sample Torrent, Sample Sniffer", shown(screen));

        // The search matches a name or a package; an empty query lists every app again.
        SearchView search = (SearchView) ((Toolbar) screen.findViewById(R.id.toolbar_blacklisted)).getMenu()
                .findItem(R.id.menu_apps_search).getActionView();
        search.setQuery("sniff", false);
        assertEquals("Sample Sniffer", shown(screen));
        search.setQuery("zzz", false);
        assertEquals("", shown(screen));
        search.setQuery("", false);
        assertEquals("Sample Torrent, Sample Sniffer", shown(screen));

        // Without an app filter, the VPN service keeps the installed blocked apps out of the tunnel.
        OpenVPNService service = Robolectric.buildService(OpenVPNService.class).create().get();
        RecordingVpnBuilder.clear();
        new AppFilterVpnBuilder(service);
        assertEquals(List.of("org.example.torrent", "org.example.sniffer"), RecordingVpnBuilder.disallowed);
    }

    // The app names the list shows, in order.
    private static String shown(BlacklistedActivity screen) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        List<String> names = new ArrayList<>();
        for (int i = 0; i < screen.blacklistedListView.getChildCount(); i++) {
            names.add(((TextView) screen.blacklistedListView.getChildAt(i).findViewById(android.R.id.text1)).getText().toString());
        }
        return String.join(", ", names);
    }

    // Fetches the resources as MainActivity does on start (with a UI mode chosen, so it goes on to
    // a client rather than restarting at the selection).
    private void fetchResources() throws Exception {
        app.getSharedPreferences(PrefNames.getName(app), Context.MODE_PRIVATE).edit()
                .putString("application_ui_mode", "basic").commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        new MainScreenHolder(main, main).start();
        waitFor(() -> shadowOf(main).getNextStartedActivity());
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

    private void install(String pkg) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        shadowOf(app.getPackageManager()).installPackage(info);
    }
}
