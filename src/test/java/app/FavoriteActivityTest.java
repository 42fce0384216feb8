/*
 * Drives the favourites screen of an expert client. The screen lists every server from the backend
 * data. Clicking a row marks it with a filled heart, the search narrows the list by name, and the
 * client's FAVORITES tab, once refreshed, offers just the marked server. A reset with confirmation
 * clears the favourites, and the tab disappears. The helpers find rows and tabs by their shown
 * text and fail the test when one is missing.
 */
package app;

import static host.AppSteps.open;
import static host.AppSteps.search;
import static host.AppSteps.shown;
import static host.AppSteps.startClient;
import static host.AppSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import host.BackendRule;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.alrolin.openvpn.OpenVPNExpertClientActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import xyz.eutvpn.app.R;

@RunWith(RobolectricTestRunner.class)
public class FavoriteActivityTest {
    @Rule public final BackendRule backend = new BackendRule();

    @Test
    public void heartMarksAFavoriteThatTheClientFilters() throws Exception {
        // No flag asset is shipped for Canada; the row shows its icons all the same.
        server("New York 1").put("code", "CA");
        OpenVPNExpertClientActivity client = startClient(OpenVPNExpertClientActivity.class, "expert");
        client.findViewById(R.id.favorites_btn).performClick();
        FavoriteActivity screen = open(client, FavoriteActivity.class);
        waitFor(() -> screen.progressBar.getVisibility() == View.GONE);
        // Re-reads the visible server names on each call, so each assertion sees the list as it is
        // now.
        Supplier<String> names = () -> shown(screen.serverList, R.id.server_item_name);
        assertEquals("Tokyo 1, Singapore Gaming, Frankfurt 1, London VIP, New York 1", names.get());
        assertEquals(R.drawable.ic_heart_outline, heart(screen, "Tokyo 1"));
        assertEquals(R.drawable.ic_heart_outline, heart(screen, "New York 1"));
        // The click lands on the row's list_item view, as returned by row, which toggles the
        // favourite.
        row(screen, "Tokyo 1").performClick();
        // The list is read again, with its result unused, before the heart of the Tokyo 1 row is
        // looked up.
        names.get();
        assertEquals(R.drawable.ic_heart, heart(screen, "Tokyo 1"));

        SearchView search = search(screen, R.id.toolbar, R.id.menu_item_search);
        search.setQuery("lon", false);
        assertEquals("London VIP", names.get());
        search.setQuery("zzz", false);
        assertEquals("", names.get());
        search.setQuery("", false);
        assertEquals("Tokyo 1, Singapore Gaming, Frankfurt 1, London VIP, New York 1", names.get());

        // Back on the client, a refreshed list offers the favourites, Tokyo 1 alone.
        tab(client, "ALL").performClick();
        tab(client, "FAVORITES").performClick();
        assertEquals("Tokyo 1", servers(client));

        // Reset clears the favourites: the client no longer offers them.
        shadowOf(screen).clickMenuItem(R.id.menu_reset);
        // Reset asks for confirmation; the test waits for the progress bar to hide again before
        // checking the client.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> screen.progressBar.getVisibility() == View.GONE);
        tab(client, "ALL").performClick();
        // With no favourites left, the client's tabs no longer include FAVORITES, so findTab
        // returns null.
        assertEquals(null, findTab(client, "FAVORITES"));
    }

    /**
     * Returns the live JSON object from the backend data, so a put on it changes what the client
     * loads later.
     */
    private JSONObject server(String name) throws Exception {
        JSONArray servers = backend.backend.data("server").getJSONArray("items");
        for (int i = 0; i < servers.length(); i++) {
            if (servers.getJSONObject(i).getString("name").equals(name)) return servers.getJSONObject(i);
        }
        throw new AssertionError("No server " + name);
    }

    // The servers the client lists, without its automatic choices and group headers.
    private static String servers(OpenVPNExpertClientActivity client) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < client.serverAdapter.getCount(); i++) {
            JSONObject row = (JSONObject) client.serverAdapter.getItem(i);
            // Rows of type AUTO and rows named GROUP are skipped, so only real servers are joined
            // with ", ".
            if (!row.optString("type").equals("AUTO") && !row.optString("name").equals("GROUP")) {
                names.add(row.optString("name"));
            }
        }
        return String.join(", ", names);
    }

    /**
     * Like findTab, but fails the test with the tab's name when the tab is missing.
     */
    private static View tab(OpenVPNExpertClientActivity client, String name) {
        View tab = findTab(client, name);
        assertTrue("No tab " + name, tab != null);
        return tab;
    }

    /**
     * Looks only at the tab strip's direct children and casts each one to TextView; returns null
     * when no child's text matches.
     */
    private static View findTab(OpenVPNExpertClientActivity client, String name) {
        for (int i = 0; i < client.filterTabs.getChildCount(); i++) {
            TextView tab = (TextView) client.filterTabs.getChildAt(i);
            if (tab.getText().toString().equals(name)) return tab;
        }
        return null;
    }

    /**
     * Gives the resource id that the row's favorite_status drawable was created from, for example
     * R.drawable.ic_heart once the row is marked.
     */
    private static int heart(FavoriteActivity screen, String name) {
        ImageView heart = row(screen, name).findViewById(R.id.favorite_status);
        return shadowOf(heart.getDrawable()).getCreatedFromResId();
    }

    /**
     * Matches a row by its server_item_name text but returns the list_item view inside it, the
     * part the test clicks.
     */
    private static View row(FavoriteActivity screen, String name) {
        for (int i = 0; i < screen.serverList.getChildCount(); i++) {
            View row = screen.serverList.getChildAt(i);
            if (((TextView) row.findViewById(R.id.server_item_name)).getText().toString().equals(name)) {
                return row.findViewById(R.id.list_item);
            }
        }
        throw new AssertionError("No row " + name);
    }
}
