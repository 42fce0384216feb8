/*
 * Drives a basic OpenVPN client through its connect and disconnect paths. The first test picks
 * Tokyo 1, connects, checks the status, counters, log panel and notification, and disconnects
 * first from the notification's action and then with the button, the summary screen and its
 * DISCONNECT. The second test shows that a connect without a chosen server, or with a
 * configuration lacking a remote line, ends in CORE_THREAD_ERROR with the client idle. The third
 * test runs the host checker dialog, first through a proxy port out of range and then without a
 * proxy.
 */
package net.alrolin.openvpn;

import static host.AppSteps.allowVpn;
import static host.AppSteps.clickRow;
import static host.AppSteps.nextScreen;
import static host.AppSteps.startClient;
import static host.AppSteps.waitFor;
import static net.alrolin.openvpn.Clients.deliverStarts;
import static net.alrolin.openvpn.Clients.notification;
import static net.alrolin.openvpn.Clients.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import app.AppHelper;
import app.ConnectionSummaryActivity;

import host.BackendRule;

import java.time.Duration;

import org.json.JSONArray;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.LogBuffer;

import xyz.eutvpn.app.R;

@RunWith(RobolectricTestRunner.class)
public class OpenVPNBasicClientActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void chosenServerConnectsAndDisconnectsFromNotificationAndButton() throws Exception {
        OpenVPNBasicClientActivity client = startClient(OpenVPNBasicClientActivity.class, "basic");
        // Opening the location sheet and clicking the row is what sets serverName.
        client.changeLocationLayout.performClick();
        clickRow(client.serverList, "Tokyo 1");
        assertEquals("Tokyo 1", client.serverName.getText().toString());

        // A custom DNS whose hidden default text the configuration can't name: the connect goes through.
        client.appPrefs.edit().putString("custom_dns1", "9.9.9.9").commit();
        connect(client);
        assertEquals("Connected", client.statusText.getText().toString());
        assertTrue(client.vpnService.logEntries.stream().anyMatch(line -> line.endsWith("via TCP")));
        assertEquals("STOP", client.tapText.getText().toString());
        // The two seconds idled by connect give the duration and the counters non-zero values.
        assertNotEquals(AppHelper.formatHoursMinutesSeconds(0), client.durationView.getText().toString());
        assertNotEquals(AppHelper.formatBytes(0), client.bytesInView.getText().toString());
        assertNotEquals(AppHelper.formatBytes(0), client.bytesOutView.getText().toString());
        client.logPanelIcon.performClick();
        // Drawing frames lets the drawer finish opening before isDrawerOpen is asked.
        Clients.drawFrames(client);
        assertTrue(client.drawer.isDrawerOpen(client.logWrapper));
        // The log list shows one row per LogBuffer entry.
        assertEquals(LogBuffer.entries.size(), client.logList.getCount());
        assertTrue(Clients.logged("Tunneling started"));
        Notification shown = notification();
        assertEquals("Tokyo 1", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertTrue(text(shown).startsWith("Connected"));
        assertEquals("Disconnect", shown.actions[0].title.toString());

        // Disconnect from the notification: NotificationReceiver sends DISCONNECT to the service.
        shown.actions[0].actionIntent.send();
        assertIdle(client);

        // Disconnect with the button: the confirmation, then the summary screen disconnects.
        connect(client);
        client.connectButtonContainer.performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling lets the confirmed disconnect start the summary screen, which nextScreen then
        // takes.
        shadowOf(Looper.getMainLooper()).idle();
        Intent summary = nextScreen(client);
        assertEquals(ConnectionSummaryActivity.class.getName(), summary.getComponent().getClassName());
        Robolectric.buildActivity(ConnectionSummaryActivity.class, summary).setup();
        // The summary screen sends DISCONNECT only after running, so two seconds pass before the
        // idle check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertIdle(client);
    }

    @Test
    public void connectWithoutServerOrWithoutRemoteLineShowsUnexpectedError() throws Exception {
        JSONArray servers = backend.backend.data("server").getJSONArray("items");
        for (int i = 0; i < servers.length(); i++) {
            if (servers.getJSONObject(i).getString("name").equals("Tokyo 1")) {
                // A configuration without a remote line, which the core rejects with the
                // option_error checked below.
                servers.getJSONObject(i).put("configuration", "client\ndev tun\nproto tcp\nauth-user-pass\n");
            }
        }
        // A stored server index the list no longer has: no server is chosen.
        AppHelper.getPreferences(RuntimeEnvironment.getApplication()).edit().putInt("PKEY_4.1", 99).commit();
        OpenVPNBasicClientActivity client = startClient(OpenVPNBasicClientActivity.class, "basic");
        assertEquals("", client.serverName.getText().toString());
        connectFails(client);

        client.changeLocationLayout.performClick();
        clickRow(client.serverList, "Tokyo 1");
        connectFails(client);
        // lastStatus keeps the core's message, showing the missing remote line was the cause of
        // the failure.
        assertEquals("option_error: remote option not specified", client.vpnService.lastStatus.message);
    }

    @Test
    public void hostCheckerShowsTheResponseAndABadProxyPortAsAFailedConnection() throws Exception {
        OpenVPNBasicClientActivity client = startClient(OpenVPNBasicClientActivity.class, "basic");
        client.troubleshootingButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        TextView result = dialog.findViewById(R.id.mipc_ip);
        ((TextView) dialog.findViewById(R.id.mipc_host)).setText(backend.backend.url().substring("http://".length()) + "/");
        ((TextView) dialog.findViewById(R.id.mipc_proxy)).setText("127.0.0.1");
        ((TextView) dialog.findViewById(R.id.mipc_proxy_port)).setText("70000");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> result.getText().toString().startsWith("Failed to establish a connection"));

        ((CheckBox) dialog.findViewById(R.id.no_proxy_switch)).setChecked(true);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> result.getText().toString().startsWith("HTTP Response: "));
    }

    /**
     * allowVpn answers the system's VPN consent; the two seconds after connecting let the screen's
     * timers update the status, counters and notification.
     */
    private static void connect(OpenVPNBasicClientActivity client) {
        client.connectButtonContainer.performClick();
        allowVpn(client);
        waitFor(() -> client.vpnService.connected);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private static void connectFails(OpenVPNBasicClientActivity client) {
        client.connectButtonContainer.performClick();
        allowVpn(client);
        // The log entry is matched with its closing span tag, since the log text is stored as
        // HTML.
        waitFor(() -> Clients.logged("Unexpected error</span>"));
        assertEquals("CORE_THREAD_ERROR", client.vpnService.lastStatus.name);
        // The failure leaves the service inactive, the button at START and no notification.
        assertFalse(client.vpnService.active);
        assertEquals("START", client.tapText.getText().toString());
        assertNull(notification());
    }

    /** The session ended: the service is idle, its notification gone and the button reads START. */
    private static void assertIdle(OpenVPNBasicClientActivity client) {
        // Each poll hands queued start commands, such as DISCONNECT, to the service, which
        // otherwise would not receive them, until it is no longer active.
        waitFor(() -> {
            deliverStarts(client.vpnService);
            return !client.vpnService.active;
        });
        assertTrue(client.vpnService.logEntries.contains("EVENT: DISCONNECTED"));
        assertEquals("START", client.tapText.getText().toString());
        assertEquals("Disconnected", client.statusText.getText().toString());
        assertNull(notification());
    }
}
