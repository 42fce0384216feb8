/*
 * Checks that the speedtest host screen lists servers by distance from the device's location and
 * that picking one opens the web screen on that server's speedtest page. The list's items are JSON
 * strings, so each is parsed to read its name.
 */
package app;

import static host.AppSteps.startFetch;
import static host.AppSteps.started;
import static host.AppSteps.waitFor;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import host.BackendRule;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.ResourceStore;

@RunWith(RobolectricTestRunner.class)
public class SpeedtestHostActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void listsTheHostsNearestFirstAndOpensThePickedOnesSpeedtest() throws Exception {
        startFetch();
        waitFor(() -> ResourceStore.getLatest("COUNTRIES"));

        SpeedtestHostActivity screen = Robolectric.buildActivity(SpeedtestHostActivity.class).setup().get();
        // The list is filled after an asynchronous load; the content becomes visible only once it
        // is ready.
        waitFor(() -> screen.contentLayout.getVisibility() == View.VISIBLE);
        // The configuration-only server is left out; the rest are ordered by distance from the
        // device's location (Osaka in the stand-in's data).
        ListAdapter hosts = screen.listView.getAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < hosts.getCount(); i++) {
            // Items are read as text and parsed, so the order checked is the adapter's own order.
            names.add(new JSONObject(String.valueOf(hosts.getItem(i))).getString("name"));
        }
        assertEquals(List.of("Tokyo 1", "Singapore Gaming", "Frankfurt 1", "London VIP", "New York 1"), names);
        View first = hosts.getView(0, null, screen.listView);
        // The second line of the nearest row gives its distance in whole kilometres.
        assertEquals("396 km away", ((TextView) first.findViewById(android.R.id.text2)).getText().toString());

        // The position argument, not the view, picks the host: position 1 is "Singapore Gaming".
        screen.listView.performItemClick(first, 1, 1);
        // The picked server and its page travel to the web screen as one JSON string in the "data"
        // extra.
        JSONObject data = new JSONObject(started(screen, WebscreenActivity.class).getStringExtra("data"));
        assertEquals("Singapore Gaming", data.getString("server"));
        assertEquals("http://192.0.2.12/speedtest", data.getString("page"));
    }
}
