package app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import host.BackendRule;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.MainScreenHolder;
import unnamed.PreferenceCache;
import unnamed.ResourceStore;

@RunWith(RobolectricTestRunner.class)
public class SpeedtestHostActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    // Each test is a fresh process: the app's per-process preference and database handles go.
    @Before
    public void freshProcess() {
        PreferenceCache.cache.clear();
        ResourceStore.database = null;
    }

    @Test
    public void listsTheHostsNearestFirstAndOpensThePickedOnesSpeedtest() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        new MainScreenHolder(main, main).start();
        waitFor(() -> ResourceStore.getLatest("COUNTRIES"));

        SpeedtestHostActivity screen = Robolectric.buildActivity(SpeedtestHostActivity.class).setup().get();
        waitFor(() -> screen.contentLayout.getVisibility() == View.VISIBLE ? screen : null);
        // The configuration-only server is left out; the rest are ordered by distance from the
        // device's location (Osaka in the stand-in's data).
        ListAdapter hosts = screen.listView.getAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < hosts.getCount(); i++) {
            names.add(new JSONObject(String.valueOf(hosts.getItem(i))).getString("name"));
        }
        assertEquals(List.of("Tokyo 1", "Singapore Gaming", "Frankfurt 1", "London VIP", "New York 1"), names);
        View first = hosts.getView(0, null, screen.listView);
        assertEquals("396 km away", ((TextView) first.findViewById(android.R.id.text2)).getText().toString());

        screen.listView.performItemClick(first, 1, 1);
        Intent speedtest = shadowOf(screen).getNextStartedActivity();
        assertEquals(WebscreenActivity.class.getName(), speedtest.getComponent().getClassName());
        JSONObject data = new JSONObject(speedtest.getStringExtra("data"));
        assertEquals("Singapore Gaming", data.getString("server"));
        assertEquals("http://192.0.2.12/speedtest", data.getString("page"));
    }

    /** Idles the main looper until the supplier gives a value, for at most 10 s. */
    private static <T> T waitFor(Supplier<T> value) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            T result = value.get();
            if (result != null) return result;
            Thread.sleep(50);
        }
        throw new AssertionError("Timed out");
    }
}
