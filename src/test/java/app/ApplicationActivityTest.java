package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
public class ApplicationActivityTest {
    @Rule public final BackendRule backend = new BackendRule();
    private final Context app = RuntimeEnvironment.getApplication();
    private OpenVPNService service;

    // The encrypted preferences are cached per process: each test reads its own application's file.
    @Before
    public void dropCachedPreferences() {
        PreferenceCache.cache.clear();
    }

    @Test
    public void filterListsInstalledAppsAndTheServiceLeavesOutUncheckedOnes() throws Exception {
        install("com.example.mail", "Mail");
        install("com.example.chat", "Chat");
        OpenVPNBasicClientActivity client = openClient();
        // Before a server is picked, filtering is not offered: the screen says so and stays off.
        ApplicationActivity unfit = openFromDrawer(client);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(texts(unfit.getWindow().getDecorView()).contains("Filtering apps is not compatible with the selected server."));
        assertFalse(unfit.findViewById(R.id.switch_include_exclude).isEnabled());

        // Picking a standard server in the server sheet allows filtering apps.
        client.changeLocationLayout.performClick();
        client.serverList.performItemClick(null, 0, 0);

        ApplicationActivity screen = openFromDrawer(client);
        assertEquals("Chat, Mail", shown(screen));
        // Filtering is off until switched on.
        assertFalse(screen.chkSelectAll.isEnabled());
        ((View) screen.findViewById(R.id.switch_include_exclude)).performClick();
        assertTrue(screen.chkSelectAll.isEnabled());
        assertEquals("2/2 selected", screen.txtSelectAllCheckbox.getText().toString());

        row(screen, "Chat").performClick();
        assertEquals("1/2 selected", screen.txtSelectAllCheckbox.getText().toString());
        assertFalse(screen.chkSelectAll.isChecked());

        // The search narrows the list by name; an empty query shows every app again.
        SearchView search = (SearchView) ((Toolbar) screen.findViewById(R.id.toolbar_apps)).getMenu()
                .findItem(R.id.menu_apps_search).getActionView();
        search.setQuery("ma", false);
        assertEquals("Mail", shown(screen));
        search.setQuery("zzz", false);
        assertEquals("", shown(screen));
        search.setQuery("", false);
        assertEquals("Chat, Mail", shown(screen));

        // Opened again, the screen shows the stored choice, and the VPN service leaves Chat out.
        ApplicationActivity again = open(new Intent(app, ApplicationActivity.class));
        assertFalse(row(again, "Chat").isChecked());
        assertTrue(row(again, "Mail").isChecked());
        assertEquals(List.of("com.example.chat"), disallowed());

        // Select all allows every app again.
        again.chkSelectAll.performClick();
        assertEquals("2/2 selected", again.txtSelectAllCheckbox.getText().toString());
        assertEquals(List.of(), disallowed());
    }

    private ApplicationActivity openFromDrawer(OpenVPNBasicClientActivity client) throws Exception {
        ViewGroup items = (ViewGroup) ((ViewGroup) client.findViewById(R.id.navigationView)).getChildAt(0);
        for (int i = 0; i < items.getChildCount(); i++) {
            View item = items.getChildAt(i);
            TextView label = item.findViewById(R.id.design_menu_item_text);
            if (label != null && label.getText().toString().equals("Applications")) item.performClick();
        }
        Intent next = shadowOf(client).getNextStartedActivity();
        assertEquals(ApplicationActivity.class.getName(), next.getComponent().getClassName());
        return open(next);
    }

    private ApplicationActivity open(Intent intent) throws Exception {
        ApplicationActivity screen = Robolectric.buildActivity(ApplicationActivity.class, intent).setup().get();
        waitFor(() -> screen.progressBar.getVisibility() == View.GONE ? screen : null);
        return screen;
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    private static CheckBox row(ApplicationActivity screen, String name) {
        for (int i = 0; i < screen.appsListView.getChildCount(); i++) {
            CheckBox box = (CheckBox) screen.appsListView.getChildAt(i);
            if (box.getText().toString().equals(name)) return box;
        }
        throw new AssertionError("No row " + name);
    }

    // The names the list shows, in order.
    private static String shown(ApplicationActivity screen) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        List<String> names = new ArrayList<>();
        for (int i = 0; i < screen.appsListView.getChildCount(); i++) {
            names.add(((CheckBox) screen.appsListView.getChildAt(i)).getText().toString());
        }
        return String.join(", ", names);
    }

    // The packages the service's per-app rules keep out of the tunnel.
    private List<String> disallowed() {
        RecordingVpnBuilder.clear();
        new AppFilterVpnBuilder(service);
        return new ArrayList<>(RecordingVpnBuilder.disallowed);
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

    private void install(String pkg, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(app.getPackageManager()).installPackage(info);
    }
}
