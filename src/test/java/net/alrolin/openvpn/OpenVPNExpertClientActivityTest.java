package net.alrolin.openvpn;

import static host.AppSteps.allowVpn;
import static host.AppSteps.clickRow;
import static host.AppSteps.nextScreen;
import static host.AppSteps.startClient;
import static host.AppSteps.waitFor;
import static net.alrolin.openvpn.Clients.deliverStarts;
import static net.alrolin.openvpn.Clients.notification;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.AppHelper;
import app.ConnectionSummaryActivity;

import host.BackendRule;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import xyz.eutvpn.app.R;

@RunWith(RobolectricTestRunner.class)
public class OpenVPNExpertClientActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void chosenServerAndPayloadConnectAndDisconnect() throws Exception {
        OpenVPNExpertClientActivity client = startClient(OpenVPNExpertClientActivity.class, "expert");
        clickRow(client.serverListView, "Frankfurt 1");
        clickRow(client.payloadListView, "Alpha Web");
        assertEquals("Frankfurt 1", ((TextView) client.serverItemView.findViewById(R.id.server_item_name)).getText().toString());
        assertEquals("Alpha Web", client.vpnPrefs.getString("payload_name", ""));

        View centre = client.spaceNavigationView.getChildAt(3);
        View ring = client.spaceNavigationView.getChildAt(2);
        centre.performClick();
        allowVpn(client);
        waitFor(() -> client.vpnService.connected);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.VISIBLE, ring.getVisibility());
        assertEquals(View.GONE, client.centreButtonLoader.getVisibility());
        assertNotEquals(AppHelper.formatHoursMinutesSeconds(0), client.durationView.getText().toString());
        assertNotEquals(AppHelper.formatBytes(0), client.bytesInView.getText().toString());
        assertTrue(Clients.logged("Tunneling started"));
        assertEquals("Frankfurt 1", notification().extras.getCharSequence(Notification.EXTRA_TITLE).toString());

        centre.performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Robolectric.buildActivity(ConnectionSummaryActivity.class, nextScreen(client)).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitFor(() -> {
            deliverStarts(client.vpnService);
            return !client.vpnService.active;
        });
        assertEquals(View.GONE, ring.getVisibility());
        assertNull(notification());
    }
}
