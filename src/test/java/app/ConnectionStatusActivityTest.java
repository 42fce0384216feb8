/*
 * Checks the connection status screen, which is opened from a basic client's drawer. The first
 * test connects the VPN and then reads the location, the IP address, the latency placeholder and
 * the traffic totals, which the screen takes from the service each second. The second test edits
 * the device's geolocation data before the client starts, for a country that has no flag image,
 * and checks that the location still shows with a fallback image.
 */
package app;

import static host.AppSteps.clickLabel;
import static host.AppSteps.open;
import static host.AppSteps.startClient;
import static host.AppSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import host.BackendRule;

import net.alrolin.openvpn.OpenVPNBasicClientActivity;
import net.alrolin.openvpn.OpenVPNService;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import xyz.eutvpn.app.R;

@RunWith(RobolectricTestRunner.class)
public class ConnectionStatusActivityTest {
    // The geolocation service the screen asks is reached through the backend stand-in.
    @Rule public final BackendRule backend = new BackendRule();

    @Test
    public void showsTheLocationAndTheSessionTraffic() throws Exception {
        OpenVPNBasicClientActivity client = startClient(OpenVPNBasicClientActivity.class, "basic");
        OpenVPNService service = client.vpnService;
        // prepareConnection starts the session; the screen is opened only once the service reports
        // connected, so it has counters to read.
        client.prepareConnection();
        waitFor(() -> service.connected);

        clickLabel(client.findViewById(R.id.navigationView), "Connection status");
        ConnectionStatusActivity screen = open(client, ConnectionStatusActivity.class);
        waitFor(() -> screen.mainContent.getVisibility() == View.VISIBLE);
        // The location reads region then country, as the second test's "Ontario, Canada" also
        // shows.
        assertEquals("Osaka, Japan", screen.countryText.getText().toString());
        assertEquals("198.51.100.99", screen.ipAddressText.getText().toString());
        // Opened from the drawer no host is named, so no latency is measured.
        assertEquals("\u2022 \u2022 \u2022", screen.latencyText.getText().toString());

        // Each second the screen reads the session's counters from the service (the tunnel's
        // handshake at least) and shows them.
        waitFor(() -> screen.downloadTotalText.getText().length() > 0);
        // The screen's figure is a snapshot: at least the 5120 bytes of handshake, and at most the
        // service's own count, which can only have grown since the screen read it.
        assertTrue(screen.trafficStats.bytesIn >= 5120 && screen.trafficStats.bytesIn <= service.bytesIn);
        // Each total is the helper's byte formatting with "of " in front, taken from the same
        // snapshot the screen holds.
        assertEquals("of " + AppHelper.formatBytes(screen.trafficStats.bytesIn), screen.downloadTotalText.getText().toString());
        assertEquals("of " + AppHelper.formatBytes(screen.trafficStats.bytesOut), screen.uploadTotalText.getText().toString());
    }

    @Test
    public void aCountryWithoutAFlagStillShowsTheLocation() throws Exception {
        // Edited before startClient, so every later request for the device's location sees Canada
        // and Ontario.
        backend.backend.data("settings").getJSONObject("device").put("countryCode", "CA").put("country", "Canada").put("regionName", "Ontario");
        OpenVPNBasicClientActivity client = startClient(OpenVPNBasicClientActivity.class, "basic");
        clickLabel(client.findViewById(R.id.navigationView), "Connection status");
        ConnectionStatusActivity screen = open(client, ConnectionStatusActivity.class);
        waitFor(() -> screen.mainContent.getVisibility() == View.VISIBLE);
        assertEquals("Ontario, Canada", screen.countryText.getText().toString());
        assertEquals("198.51.100.99", screen.ipAddressText.getText().toString());
        // A country without its own flag gets R.drawable.sharehub, checked through the resource id
        // the drawable was created from.
        assertEquals(R.drawable.sharehub, shadowOf(screen.flagImage.getDrawable()).getCreatedFromResId());
    }
}
