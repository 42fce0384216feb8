/*
 * Puts the backend helper into maintenance mode and starts MainActivity's fetch. The test checks
 * that the fetch routes to MaintenanceActivity and finishes MainActivity, that the maintenance
 * screen shows exactly its title and message, and that its close button finishes it.
 */
package app;

import static host.AppSteps.startFetch;
import static host.AppSteps.texts;
import static host.AppSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import host.BackendRule;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import xyz.eutvpn.app.R;

@RunWith(RobolectricTestRunner.class)
public class MaintenanceActivityTest {
    @Rule public final BackendRule backend = new BackendRule();

    @Test
    public void backendInMaintenanceLeadsToTheMaintenanceScreen() throws Exception {
        backend.backend.setMaintenance(true);
        MainActivity main = startFetch();
        // The fetch runs on Volley's threads: the main looper is idled until it routes.
        Intent next = waitFor(() -> shadowOf(main).getNextStartedActivity());
        // The first activity MainActivity starts must be the maintenance screen.
        assertEquals(MaintenanceActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(main.isFinishing());
        MaintenanceActivity screen = Robolectric.buildActivity(MaintenanceActivity.class, next).setup().get();
        // The screen's texts are compared as an exact ordered list, so any further visible text
        // fails the test.
        assertEquals(List.of("Server Maintenance", "The servers are being maintained. Please try again in a few minutes."),
                texts(screen.getWindow().getDecorView()));
        screen.findViewById(R.id.close_activity).performClick();
        assertTrue(screen.isFinishing());
    }
}
