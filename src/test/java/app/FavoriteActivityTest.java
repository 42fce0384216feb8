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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import host.BackendRule;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.alrolin.openvpn.OpenVPNExpertClientActivity;
import net.alrolin.openvpn.OpenVPNService;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.MainScreenHolder;
import unnamed.PrefNames;
import unnamed.PreferenceCache;

import xyz.eutvpn.app.R;

@RunWith(RobolectricTestRunner.class)
public class FavoriteActivityTest {
    @Rule public final BackendRule backend = new BackendRule();
    private final Context app = RuntimeEnvironment.getApplication();

    // The encrypted preferences are cached per process: each test reads its own application's file.
    @Before
    public void dropCachedPreferences() {
        PreferenceCache.cache.clear();
    }

    @Test
    public void heartMarksAFavoriteThatTheClientFilters() throws Exception {
        OpenVPNExpertClientActivity client = openClient();
        client.findViewById(R.id.favorites_btn).performClick();
        Intent next = shadowOf(client).getNextStartedActivity();
        assertEquals(FavoriteActivity.class.getName(), next.getComponent().getClassName());
        FavoriteActivity screen = open(next);
        assertEquals("Tokyo 1, Singapore Gaming, Frankfurt 1, London VIP, New York 1", shown(screen));
        assertEquals(R.drawable.ic_heart_outline, heart(screen, "Tokyo 1"));
        row(screen, "Tokyo 1").performClick();
        shown(screen);
        assertEquals(R.drawable.ic_heart, heart(screen, "Tokyo 1"));

        SearchView search = (SearchView) ((Toolbar) screen.findViewById(R.id.toolbar)).getMenu()
                .findItem(R.id.menu_item_search).getActionView();
        search.setQuery("lon", false);
        assertEquals("London VIP", shown(screen));
        search.setQuery("zzz", false);
        assertEquals("", shown(screen));
        search.setQuery("", false);
        assertEquals("Tokyo 1, Singapore Gaming, Frankfurt 1, London VIP, New York 1", shown(screen));

        // Back on the client, a refreshed list offers the favourites, Tokyo 1 alone.
        tab(client, "ALL").performClick();
        tab(client, "FAVORITES").performClick();
        assertEquals("Tokyo 1", servers(client));

        // Reset clears the favourites: the client no longer offers them.
        shadowOf(screen).clickMenuItem(R.id.menu_reset);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> screen.progressBar.getVisibility() == View.GONE ? screen : null);
        tab(client, "ALL").performClick();
        assertEquals(null, findTab(client, "FAVORITES"));
    }

    // The servers the client lists, without its automatic choices and group headers.
    private static String servers(OpenVPNExpertClientActivity client) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < client.serverAdapter.getCount(); i++) {
            JSONObject row = (JSONObject) client.serverAdapter.getItem(i);
            if (!row.optString("type").equals("AUTO") && !row.optString("name").equals("GROUP")) {
                names.add(row.optString("name"));
            }
        }
        return String.join(", ", names);
    }

    private static View tab(OpenVPNExpertClientActivity client, String name) {
        View tab = findTab(client, name);
        assertTrue("No tab " + name, tab != null);
        return tab;
    }

    private static View findTab(OpenVPNExpertClientActivity client, String name) {
        for (int i = 0; i < client.filterTabs.getChildCount(); i++) {
            TextView tab = (TextView) client.filterTabs.getChildAt(i);
            if (tab.getText().toString().equals(name)) return tab;
        }
        return null;
    }

    private static int heart(FavoriteActivity screen, String name) {
        ImageView heart = row(screen, name).findViewById(R.id.favorite_status);
        return shadowOf(heart.getDrawable()).getCreatedFromResId();
    }

    private static View row(FavoriteActivity screen, String name) {
        for (int i = 0; i < screen.serverList.getChildCount(); i++) {
            View row = screen.serverList.getChildAt(i);
            if (((TextView) row.findViewById(R.id.server_item_name)).getText().toString().equals(name)) {
                return row.findViewById(R.id.list_item);
            }
        }
        throw new AssertionError("No row " + name);
    }

    private FavoriteActivity open(Intent intent) throws Exception {
        FavoriteActivity screen = Robolectric.buildActivity(FavoriteActivity.class, intent).setup().get();
        waitFor(() -> screen.progressBar.getVisibility() == View.GONE ? screen : null);
        return screen;
    }

    // The server names the list shows, in order.
    private static String shown(FavoriteActivity screen) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        List<String> names = new ArrayList<>();
        for (int i = 0; i < screen.serverList.getChildCount(); i++) {
            names.add(((TextView) screen.serverList.getChildAt(i).findViewById(R.id.server_item_name)).getText().toString());
        }
        return String.join(", ", names);
    }

    // Fetches the resources as MainActivity does and opens the expert client it starts.
    private OpenVPNExpertClientActivity openClient() throws Exception {
        OpenVPNService service = Robolectric.buildService(OpenVPNService.class).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(app, OpenVPNService.class), service.onBind(new Intent(OpenVPNService.ACTION_BIND)));
        app.getSharedPreferences(PrefNames.getName(app), Context.MODE_PRIVATE).edit()
                .putString("application_ui_mode", "expert").commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        new MainScreenHolder(main, main).start();
        Intent next = waitFor(() -> shadowOf(main).getNextStartedActivity());
        OpenVPNExpertClientActivity client = Robolectric.buildActivity(OpenVPNExpertClientActivity.class, next).setup().get();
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
