package app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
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

import net.alrolin.openvpn.OpenVPNBasicClientActivity;
import net.alrolin.openvpn.OpenVPNService;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AppFilterVpnBuilder;
import unnamed.MainScreenHolder;
import unnamed.PrefNames;
import unnamed.PreferenceCache;

import xyz.eutvpn.app.R;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = RecordingVpnBuilder.class)
public class GamingAppsActivityTest {
    @Rule public final BackendRule backend = new BackendRule();
    private final Context app = RuntimeEnvironment.getApplication();
    private OpenVPNService service;

    // The encrypted preferences are cached per process: each test reads its own application's file.
    @Before
    public void dropCachedPreferences() {
        PreferenceCache.cache.clear();
    }

    @Test
    public void gamingServerListsTheGamesTheServiceLetsIn() throws Exception {
        install("org.example.games.arena");
        OpenVPNBasicClientActivity client = openClient();
        // A gaming server picked in the server sheet shows the gamepad button.
        client.changeLocationLayout.performClick();
        for (int i = 0; i < client.serverList.getAdapter().getCount(); i++) {
            if (((JSONObject) client.serverList.getAdapter().getItem(i)).optString("name").equals("Singapore Gaming")) {
                client.serverList.performItemClick(null, i, i);
            }
        }
        client.gamepadWrapper.performClick();
        Intent next = shadowOf(client).getNextStartedActivity();
        assertEquals(GamingAppsActivity.class.getName(), next.getComponent().getClassName());

        GamingAppsActivity screen = Robolectric.buildActivity(GamingAppsActivity.class, next).setup().get();
        waitFor(() -> screen.progressBar.getVisibility() == View.GONE ? screen : null);
        assertEquals("Sample Racing, Sample Arena, Sample Puzzle", shown(screen));
        SearchView search = (SearchView) ((Toolbar) screen.findViewById(R.id.toolbar_gaming_apps)).getMenu()
                .findItem(R.id.menu_apps_search).getActionView();
        search.setQuery("arena", false);
        assertEquals("Sample Arena", shown(screen));
        search.setQuery("zzz", false);
        assertEquals("", shown(screen));
        search.setQuery("", false);
        assertEquals("Sample Racing, Sample Arena, Sample Puzzle", shown(screen));

        // Checking for updates opens the resources screen on the gaming apps.
        shadowOf(screen).clickMenuItem(R.id.menu_check_updates);
        Intent updates = shadowOf(screen).getNextStartedActivity();
        assertEquals(ResourcesActivity.class.getName(), updates.getComponent().getClassName());
        assertEquals("GAMING_APP", updates.getStringExtra("RESOURCE_TYPE"));

        // A session on a gaming server lets only the installed games into the tunnel.
        service.gamingOnly = AppHelper.getPreferences(app).getBoolean("server_is_gaming", false);
        RecordingVpnBuilder.clear();
        new AppFilterVpnBuilder(service);
        assertEquals(List.of("org.example.games.arena"), RecordingVpnBuilder.allowed);
    }

    // The game names the list shows, in order.
    private static String shown(GamingAppsActivity screen) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        List<String> names = new ArrayList<>();
        for (int i = 0; i < screen.gamingAppsList.getChildCount(); i++) {
            names.add(((TextView) screen.gamingAppsList.getChildAt(i).findViewById(android.R.id.text1)).getText().toString());
        }
        return String.join(", ", names);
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

    private void install(String pkg) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        shadowOf(app.getPackageManager()).installPackage(info);
    }
}
