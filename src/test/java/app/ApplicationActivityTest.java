/*
 * Drives the app-filtering screen under Robolectric with two installed apps and a basic client.
 * Before a server is picked, filtering stays off; after a server is picked from the client's
 * sheet, the test switches filtering on, unchecks a row and searches the list. It then reopens the
 * screen and asks the client's VPN service, through RecordingVpnBuilder, which packages its
 * per-app rules leave out. The helpers read the client field, so openFromDrawer and disallowed
 * work only after startClient has set it.
 */
package app;

import static host.AppSteps.clickLabel;
import static host.AppSteps.install;
import static host.AppSteps.open;
import static host.AppSteps.search;
import static host.AppSteps.shown;
import static host.AppSteps.startClient;
import static host.AppSteps.texts;
import static host.AppSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.widget.SearchView;

import host.BackendRule;
import host.RecordingVpnBuilder;

import java.time.Duration;
import java.util.List;

import net.alrolin.openvpn.OpenVPNBasicClientActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import xyz.eutvpn.app.R;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = RecordingVpnBuilder.class)
public class ApplicationActivityTest {
    @Rule public final BackendRule backend = new BackendRule();
    private OpenVPNBasicClientActivity client;

    @Test
    public void filterListsInstalledAppsAndTheServiceLeavesOutUncheckedOnes() throws Exception {
        install("com.example.mail", "Mail");
        install("com.example.chat", "Chat");
        // Both apps are installed first, so the package manager already holds them when the screen
        // lists installed apps.
        client = startClient(OpenVPNBasicClientActivity.class, "basic");
        // Before a server is picked, filtering is not offered: the screen says so and stays off.
        ApplicationActivity unfit = openFromDrawer();
        // Running 100 ms of main-looper work lets the screen's posted updates land before its text
        // and switch are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(texts(unfit.getWindow().getDecorView()).contains("Filtering apps is not compatible with the selected server."));
        assertFalse(unfit.findViewById(R.id.switch_include_exclude).isEnabled());

        // Picking a standard server in the server sheet allows filtering apps.
        client.changeLocationLayout.performClick();
        // Position 0 of the server list is taken as the standard server whose choice allows
        // filtering.
        client.serverList.performItemClick(null, 0, 0);

        ApplicationActivity screen = openFromDrawer();
        // shown joins the visible row texts with ", ". Chat comes before Mail even though Mail was
        // installed first.
        assertEquals("Chat, Mail", shown(screen.appsListView, 0));
        // Filtering is off until switched on.
        assertFalse(screen.chkSelectAll.isEnabled());
        ((View) screen.findViewById(R.id.switch_include_exclude)).performClick();
        // With filtering switched on, select-all becomes usable and every app starts checked, so
        // the count reads 2/2.
        assertTrue(screen.chkSelectAll.isEnabled());
        assertEquals("2/2 selected", screen.txtSelectAllCheckbox.getText().toString());

        // Unchecking one of two apps gives 1/2, and select-all unticks because not every app is
        // checked any more.
        row(screen, "Chat").performClick();
        assertEquals("1/2 selected", screen.txtSelectAllCheckbox.getText().toString());
        assertFalse(screen.chkSelectAll.isChecked());

        // The search narrows the list by name; an empty query shows every app again.
        SearchView search = search(screen, R.id.toolbar_apps, R.id.menu_apps_search);
        search.setQuery("ma", false);
        assertEquals("Mail", shown(screen.appsListView, 0));
        search.setQuery("zzz", false);
        // With no match the list is empty, and shown joins it to an empty string.
        assertEquals("", shown(screen.appsListView, 0));
        search.setQuery("", false);
        assertEquals("Chat, Mail", shown(screen.appsListView, 0));

        // Opened again, the screen shows the stored choice, and the VPN service leaves Chat out.
        ApplicationActivity again = loaded(Robolectric.buildActivity(ApplicationActivity.class).setup().get());
        assertFalse(row(again, "Chat").isChecked());
        assertTrue(row(again, "Mail").isChecked());
        assertEquals(List.of("com.example.chat"), disallowed());
        // An unchecked app uninstalled since is skipped.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).removePackage("com.example.chat");
        // disallowed rebuilds the service's rules on each call, so the removal shows up without
        // reopening the screen.
        assertEquals(List.of(), disallowed());

        // Select all allows every app again.
        again.chkSelectAll.performClick();
        assertEquals("2/2 selected", again.txtSelectAllCheckbox.getText().toString());
        assertEquals(List.of(), disallowed());
    }

    /**
     * Clicks the drawer's "Applications" entry and takes the activity that the click started from
     * the client, waiting until it has loaded its list.
     */
    private ApplicationActivity openFromDrawer() {
        clickLabel(client.findViewById(R.id.navigationView), "Applications");
        return loaded(open(client, ApplicationActivity.class));
    }

    /**
     * The progress bar turning GONE marks the end of the list load; checks made earlier could see
     * an empty list.
     */
    private static ApplicationActivity loaded(ApplicationActivity screen) {
        waitFor(() -> screen.progressBar.getVisibility() == View.GONE);
        return screen;
    }

    /**
     * Only attached children are searched, and each one is cast to CheckBox, so the row must be on
     * screen; when no row matches, the test fails.
     */
    private static CheckBox row(ApplicationActivity screen, String name) {
        for (int i = 0; i < screen.appsListView.getChildCount(); i++) {
            CheckBox box = (CheckBox) screen.appsListView.getChildAt(i);
            if (box.getText().toString().equals(name)) return box;
        }
        throw new AssertionError("No row " + name);
    }

    // The packages the service's per-app rules keep out of the tunnel.
    private List<String> disallowed() {
        // Runs the service's builder setup through the shadow, which records the disallowed
        // packages; the list returned is the one from this latest build.
        RecordingVpnBuilder.build(client.vpnService);
        return RecordingVpnBuilder.disallowed;
    }
}
