package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import host.BackendRule;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.MainScreenHolder;
import unnamed.PreferenceCache;

import xyz.eutvpn.app.R;

@RunWith(RobolectricTestRunner.class)
public class MaintenanceActivityTest {
    @Rule public final BackendRule backend = new BackendRule();

    // The encrypted preferences are cached per process: each test reads its own application's file.
    @Before
    public void dropCachedPreferences() {
        PreferenceCache.cache.clear();
    }

    @Test
    public void backendInMaintenanceLeadsToTheMaintenanceScreen() throws Exception {
        backend.backend.setMaintenance(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        new MainScreenHolder(main, main).start();
        // The fetch runs on Volley's threads: the main looper is idled until it routes, for at most 10 s.
        Intent next = null;
        for (int i = 0; i < 200 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            next = shadowOf(main).getNextStartedActivity();
            Thread.sleep(50);
        }
        assertEquals(MaintenanceActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(main.isFinishing());

        MaintenanceActivity screen = Robolectric.buildActivity(MaintenanceActivity.class, next).setup().get();
        List<String> texts = new ArrayList<>();
        collect(screen.getWindow().getDecorView(), texts);
        assertEquals(List.of("Server Maintenance", "The servers are being maintained. Please try again in a few minutes."), texts);
        screen.findViewById(R.id.close_activity).performClick();
        assertTrue(screen.isFinishing());
    }

    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
