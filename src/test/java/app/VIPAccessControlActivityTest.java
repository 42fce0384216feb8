package app;

import static host.AppSteps.started;
import static host.AppSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import host.BackendRule;

import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VIPAccessControlActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void showsTheSyncedAccountAndTheCreditsItReports() {
        VIPAccessControlActivity screen = open();
        waitFor(() -> screen.stateView.getText().toString().startsWith("Sample\n"));
        assertTrue(screen.stateView.getText().toString().contains("VIP access: inactive"));
        assertTrue(screen.stateView.getText().toString().contains("Unlocks today: 0 of 3"));

        // Credits earned in the app are what the next sync reports; the account then shows them.
        AppHelper.getPreferences(screen).edit().putLong("PKEY_25", 3600).commit();
        syncButton(screen).performClick();
        waitFor(() -> "Syncing was successful.".equals(ShadowToast.getTextOfLatestToast()));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(screen.stateView.getText().toString().contains("VIP access: active, 1h : 00m : 00s left"));
        assertTrue(screen.stateView.getText().toString().contains("\nExpiration: "));
    }

    @Test
    public void syncDuringMaintenanceOpensTheMaintenanceScreen() throws Exception {
        VIPAccessControlActivity screen = open();
        backend.backend.setMaintenance(true);
        syncButton(screen).performClick();
        waitFor(() -> screen.isFinishing());
        assertEquals("Syncing failed, please try again.", ShadowToast.getTextOfLatestToast());
        started(screen, MaintenanceActivity.class);
    }

    private static VIPAccessControlActivity open() {
        VIPAccessControlActivity screen = Robolectric.buildActivity(VIPAccessControlActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return screen;
    }

    private static Button syncButton(VIPAccessControlActivity screen) {
        ViewGroup root = (ViewGroup) screen.stateView.getParent();
        for (int i = 0; i < root.getChildCount(); i++) {
            View child = root.getChildAt(i);
            if (child instanceof Button && ((Button) child).getText().toString().equals(screen.getString(xyz.eutvpn.app.R.string.sync_btn))) {
                return (Button) child;
            }
        }
        throw new AssertionError("no sync button");
    }
}
