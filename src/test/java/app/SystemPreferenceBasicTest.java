/*
 * Opens the basic client's settings from its navigation and checks that each setting reaches where
 * the client reads it: the protocol ends up in the processed configuration, a typed DNS server
 * lands in the client's app preferences, the battery request follows the system's answer, and the
 * UI mode item opens the mode selection. The client and the settings screen run side by side, so
 * values written by the fragment are read back through the client.
 */
package app;

import static host.AppSteps.clickLabel;
import static host.AppSteps.clickPreference;
import static host.AppSteps.open;
import static host.AppSteps.pickPreference;
import static host.AppSteps.started;
import static host.AppSteps.startClient;
import static host.AppSteps.typePreference;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.provider.Settings;

import host.BackendRule;

import net.alrolin.openvpn.OpenVPNBasicClientActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import unnamed.CipherUtils;

import xyz.eutvpn.app.R;

@RunWith(RobolectricTestRunner.class)
public class SystemPreferenceBasicTest {
    @Rule public final BackendRule backend = new BackendRule();

    @Test
    public void settingsAreStoredWhereTheClientReadsThem() throws Exception {
        // Starts the client in basic mode with resources already fetched from the backend.
        OpenVPNBasicClientActivity client = startClient(OpenVPNBasicClientActivity.class, "basic");
        clickLabel(client.findViewById(R.id.navigationView), "Settings");
        SystemPreferenceBasic screen = open(client, SystemPreferenceBasic.class);
        // Lets the settings activity attach its fragment before the fragment list is read.
        ShadowLooper.idleMainLooper();
        SystemPreferenceBasic.BasicPreferencesFragment fragment = (SystemPreferenceBasic.BasicPreferencesFragment)
                screen.getSupportFragmentManager().getFragments().get(0);

        // The protocol picked is the one the client writes into the server's configuration.
        pickPreference(fragment, "vpn_proto", 1);
        // The configuration is built only when a connection is prepared, so it is rebuilt after
        // the protocol changes.
        client.prepareConnection();
        String config = CipherUtils.decrypt(client.vpnPrefs.getString("server_processed_configuration", ""));
        // The whole decrypted configuration is the failure message, so a failing run shows what
        // was written.
        assertTrue(config, config.contains("proto udp"));

        // A DNS server typed in the dialog is stored for the client and shown as the summary.
        typePreference(fragment, "custom_dns1", "1.1.1.1");
        assertEquals("1.1.1.1", client.appPrefs.getString("custom_dns1", ""));
        // The summary follows the stored value, so the typed address shows under the item.
        assertEquals("1.1.1.1", fragment.customDns1Pref.getSummary());

        // Battery: the request is launched; the box follows the system's answer.
        clickPreference(fragment, "improve_connection_stability");
        // The request is started for a result, so the screen waits for the answer rather than
        // reading the setting at once.
        Intent request = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, request.getAction());
        Context app = RuntimeEnvironment.getApplication();
        // The system is made to report the app as exempt before the result arrives, since the box
        // is set from the system's state on return.
        shadowOf(app.getSystemService(PowerManager.class)).setIgnoringBatteryOptimizations(app.getPackageName(), true);
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, null);
        assertTrue(fragment.improveStabilityPref.isChecked());

        // The UI mode item opens the selection screen.
        clickPreference(fragment, "application_ui_mode");
        // started fails unless the next activity the screen started is the selection screen.
        started(screen, UiModeSelectionActivity.class);
    }
}
