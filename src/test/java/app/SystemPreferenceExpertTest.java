/*
 * Opens the expert client's settings and checks them: excluded addresses are stored and shown, max
 * retries refuses non-digits, a new orientation is stored and offers a restart, the UI mode item
 * returns to the selection with expert mode shown, and a connect leaves the excluded addresses out
 * of the tunnel. A recording shadow of the VPN builder collects the routes excluded while the
 * tunnel is set up.
 */
package app;

import static host.AppSteps.allowVpn;
import static host.AppSteps.clickLabel;
import static host.AppSteps.clickPreference;
import static host.AppSteps.open;
import static host.AppSteps.pickPreference;
import static host.AppSteps.startClient;
import static host.AppSteps.typePreference;
import static host.AppSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import host.BackendRule;
import host.RecordingVpnBuilder;

import java.util.List;

import net.alrolin.openvpn.OpenVPNExpertClientActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = RecordingVpnBuilder.class)
public class SystemPreferenceExpertTest {
    @Rule public final BackendRule backend = new BackendRule();

    @Test
    public void expertSettingsAreCheckedAndStored() throws Exception {
        OpenVPNExpertClientActivity client = startClient(OpenVPNExpertClientActivity.class, "expert");
        clickLabel(client.spaceNavigationView, "Settings");
        SystemPreferenceExpert screen = open(client, SystemPreferenceExpert.class);
        ShadowLooper.idleMainLooper();
        // The settings screen's first fragment is the expert preferences fragment.
        SystemPreferenceExpert.ExpertPreferencesFragment fragment = (SystemPreferenceExpert.ExpertPreferencesFragment)
                screen.getSupportFragmentManager().getFragments().get(0);

        // Addresses are separated by semicolons, and the whole text is stored and shown as typed.
        typePreference(fragment, "exclude_ips", "10.0.0.1;10.0.0.2");
        assertEquals("10.0.0.1;10.0.0.2", client.appPrefs.getString("exclude_ips", ""));
        assertEquals("10.0.0.1;10.0.0.2", fragment.excludeIpsPref.getSummary());

        // Max retries takes digits only: other text is refused and the stored value stays.
        typePreference(fragment, "max_retries", "five");
        // The stored value stays "100", the value held before this test typed anything.
        assertEquals("100", client.appPrefs.getString("max_retries", ""));
        typePreference(fragment, "max_retries", "5");
        assertEquals("5", client.appPrefs.getString("max_retries", ""));

        // A new orientation is stored where the screens read it, and a restart is offered.
        pickPreference(fragment, "app_orientation", 1);
        // The orientation setting is read back through AppHelper, the helper the screens read it
        // from.
        assertEquals(0, AppHelper.getOrientationSetting(client));
        AlertDialog restart = ShadowAlertDialog.getLatestAlertDialog();
        // The restart dialog's title names the orientation just chosen.
        assertEquals("Orientation set to Landscape", shadowOf(restart).getTitle().toString());

        // The UI mode item goes back to the selection, which shows the expert mode chosen.
        clickPreference(fragment, "application_ui_mode");
        assertTrue(open(screen, UiModeSelectionActivity.class).expertMode);

        // A connect leaves the excluded addresses out of the tunnel.
        RecordingVpnBuilder.excluded.clear();
        // The fourth child of the navigation view is the centre connect button.
        client.spaceNavigationView.getChildAt(3).performClick();
        allowVpn(client);
        waitFor(() -> client.vpnService.connected);
        // Each excluded address becomes a single-host route with prefix /32, in the order typed.
        assertEquals(List.of("10.0.0.1/32", "10.0.0.2/32"), RecordingVpnBuilder.excluded);
    }
}
