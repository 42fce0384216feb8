/*
 * Runs the expert client against the backend rule through connect, disconnect, a V2ray payload, a
 * server without a remote line, a payload search, a TCP choice for servers without a UDP port and
 * the maintenance alert. The shared helpers deliver the service's start intents, which Robolectric
 * records but does not hand over, and read its notification and log. The maintenance test moves
 * the app's clock by putting a fixed-offset zone into the JDK's zone cache and always removes it
 * afterwards.
 */
package net.alrolin.openvpn;

import static host.AppSteps.allowVpn;
import static host.AppSteps.clickLabel;
import static host.AppSteps.clickRow;
import static host.AppSteps.fetchResources;
import static host.AppSteps.open;
import static host.AppSteps.openClient;
import static host.AppSteps.pickPreference;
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
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.preference.PreferenceFragmentCompat;
import androidx.test.platform.app.InstrumentationRegistry;

import app.AppHelper;
import app.ConnectionSummaryActivity;
import app.SystemPreferenceExpert;
import app.V2rayService;

import host.BackendRule;

import java.time.Duration;
import java.lang.reflect.Field;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.CipherUtils;

import xyz.eutvpn.app.R;

@RunWith(RobolectricTestRunner.class)
public class OpenVPNExpertClientActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void chosenServerAndPayloadConnectAndDisconnect() throws Exception {
        OpenVPNExpertClientActivity client = startClient(OpenVPNExpertClientActivity.class, "expert");
        List<String> methods = new ArrayList<>();
        for (int i = 0; i < client.payloadAdapter.getCount(); i++) {
            // Group rows are headers, not payloads, so they are left out of the method list.
            if (!((JSONObject) client.payloadAdapter.getItem(i)).getString("name").equals("GROUP")) {
                methods.add(((TextView) client.payloadAdapter.getView(i, null, client.payloadListView).findViewById(R.id.method_type)).getText().toString());
            }
        }
        // The method type is read from each row's view as the adapter draws it, so this checks the
        // text the user sees.
        assertEquals(List.of("DIRECT", "HTTP", "SSL", "WS", "V2RAY"), methods);
        clickRow(client.serverListView, "Frankfurt 1");
        clickRow(client.payloadListView, "Alpha Web");
        assertEquals("Frankfurt 1", ((TextView) client.serverItemView.findViewById(R.id.server_item_name)).getText().toString());
        assertEquals("Alpha Web", client.vpnPrefs.getString("payload_name", ""));

        // The fourth child is the centre connect button and the third the ring drawn around it
        // while connected.
        View centre = client.spaceNavigationView.getChildAt(3);
        View ring = client.spaceNavigationView.getChildAt(2);
        centre.performClick();
        allowVpn(client);
        waitFor(() -> client.vpnService.connected);
        // Two seconds of main-looper time let the timer and traffic counters update at least once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.VISIBLE, ring.getVisibility());
        assertEquals(View.GONE, client.centreButtonLoader.getVisibility());
        // A duration other than zero shows the timer runs; the byte count likewise shows traffic
        // is counted.
        assertNotEquals(AppHelper.formatHoursMinutesSeconds(0), client.durationView.getText().toString());
        assertNotEquals(AppHelper.formatBytes(0), client.bytesInView.getText().toString());
        assertTrue(Clients.logged("Tunneling started"));
        assertEquals("Frankfurt 1", notification().extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // The payload's proxy lines, through the server's proxy.
        assertTrue(CipherUtils.decrypt(client.vpnPrefs.getString("server_processed_configuration", ""))
                .endsWith("\n" + AppHelper.buildProxyConfig("HTTP", "198.51.100.20", "198.51.100.11", "8080", "")));

        // Pressing the centre button while connected asks for confirmation before disconnecting.
        centre.performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Disconnecting opens the connection summary, which is built from the client's next
        // started intent.
        Robolectric.buildActivity(ConnectionSummaryActivity.class, nextScreen(client)).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The disconnect reaches the service as a start intent, so starts are handed over until
        // the service is no longer active.
        waitFor(() -> {
            deliverStarts(client.vpnService);
            return !client.vpnService.active;
        });
        assertEquals(View.GONE, ring.getVisibility());
        // With the service stopped, its ongoing notification is removed.
        assertNull(notification());
    }

    @Test
    public void v2rayPayloadConnectsThroughTheV2rayServiceUntilDisconnect() throws Exception {
        OpenVPNExpertClientActivity client = startClient(OpenVPNExpertClientActivity.class, "expert");
        clickRow(client.serverListView, "Frankfurt 1");
        clickRow(client.payloadListView, "Delta V2ray");
        client.spaceNavigationView.getChildAt(3).performClick();
        allowVpn(client);
        waitFor(() -> client.vpnService.connected);
        Intent start;
        // Services other than V2rayService may be started first, so the loop skips ahead to the
        // V2rayService start.
        do {
            start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (!start.getComponent().getClassName().equals(V2rayService.class.getName()));
        // The service is built from the intent the client sent, so its configuration comes from
        // that intent.
        V2rayService v2ray = Robolectric.buildService(V2rayService.class, start).create().startCommand(0, 1).get();
        // The first address and port are where V2ray connects on the server.
        assertTrue(v2ray.coreController.config.contains("\"address\": \"198.51.100.11\",\"port\": 8443"));
        // It relays to the OpenVPN port that the remote line named, as the user from the remote settings.
        assertTrue(v2ray.coreController.config.contains("\"address\": \"198.51.100.11\",\"port\": 1194,\"network\": \"tcp\""));
        assertTrue(v2ray.coreController.config.contains("\"id\": \"00000000-0000-4000-8000-000000000000\""));
        // The OpenVPN client connects to the local port V2ray listens on instead of the server.
        assertTrue(client.vpnService.logEntries.contains("Contacting 127.0.0.1:" + V2rayService.LOCAL_PORT + " via TCP"));

        // The notification's first action sends the disconnect, which reaches the service as a
        // start intent.
        Clients.notification().actions[0].actionIntent.send();
        waitFor(() -> {
            deliverStarts(client.vpnService);
            return !client.vpnService.active;
        });
        // Disconnecting also stops the V2ray service.
        assertEquals(V2rayService.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void serverWithoutRemoteLineEndsWithTheSpinnerOff() throws Exception {
        JSONArray servers = backend.backend.data("server").getJSONArray("items");
        for (int i = 0; i < servers.length(); i++) {
            if (servers.getJSONObject(i).getString("name").equals("Frankfurt 1")) {
                // The replacement configuration has no remote line, so the connect fails during
                // option parsing.
                servers.getJSONObject(i).put("configuration", "client\ndev tun\nproto tcp\n");
            }
        }
        OpenVPNExpertClientActivity client = startClient(OpenVPNExpertClientActivity.class, "expert");
        clickRow(client.serverListView, "Frankfurt 1");
        client.spaceNavigationView.getChildAt(3).performClick();
        allowVpn(client);
        // Log entries are HTML, so the error line ends with a closing span tag.
        waitFor(() -> Clients.logged("Unexpected error</span>"));
        // The failure's start intents are handed to the service so its status and the client's
        // spinner update.
        deliverStarts(client.vpnService);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("option_error: remote option not specified", client.vpnService.lastStatus.message);
        // The spinner is hidden after the error, so the user is not left waiting.
        assertEquals(View.GONE, client.centreButtonLoader.getVisibility());
    }

    @Test
    public void payloadPickedFromASearchIsTheOneSaved() throws Exception {
        OpenVPNExpertClientActivity client = startClient(OpenVPNExpertClientActivity.class, "expert");
        client.findViewById(R.id.search_payload_btn).performClick();
        client.searchInput.setText("delta");
        // Typing filters the list asynchronously; only one payload matches "delta".
        waitFor(() -> client.payloadListView.getAdapter().getCount() == 1);
        clickRow(client.payloadListView, "Delta V2ray");
        // The saved payload is the one clicked in the filtered list, not the row at the same
        // position in the full list.
        assertEquals("Delta V2ray", client.vpnPrefs.getString("payload_name", ""));
    }

    @Test
    public void tcpPickedForAServerWithoutUdpPortKeepsTheRemoteLine() throws Exception {
        JSONArray servers = backend.backend.data("server").getJSONArray("items");
        for (int i = 0; i < servers.length(); i++) {
            // Empty UDP ports on every server leave TCP as the protocol to use.
            servers.getJSONObject(i).put("ovpn_udp_port", "");
        }
        OpenVPNExpertClientActivity client = startClient(OpenVPNExpertClientActivity.class, "expert");
        clickLabel(client.spaceNavigationView, "Settings");
        SystemPreferenceExpert screen = open(client, SystemPreferenceExpert.class);
        // Picking item 2 sets the protocol to TCP before the server is chosen.
        pickPreference((PreferenceFragmentCompat) screen.getSupportFragmentManager().getFragments().get(0), "vpn_proto", 2);
        clickRow(client.serverListView, "Frankfurt 1");
        client.spaceNavigationView.getChildAt(3).performClick();
        allowVpn(client);
        waitFor(() -> client.vpnService.connected);
        assertTrue(CipherUtils.decrypt(client.vpnPrefs.getString("server_processed_configuration", ""))
                .contains("\nproto tcp\nremote 198.51.100.11 1194\n"));
    }

    @Test
    public void maintenanceAlertAtAnAnnouncedTimeUntilDisabledOrNeverRemind() throws Exception {
        OpenVPNExpertClientActivity client = startClient(OpenVPNExpertClientActivity.class, "expert");
        // The zone cache is shared by the whole JVM, so the inserted zone is removed in the
        // finally block.
        Map<String, Object> zones = zoneCache();
        try {
            NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
            // Settings open half a minute before a slot: the client stops and polls, and "Disabled"
            // picked there holds when the slot comes.
            manilaTime(zones, 11 * 3600 + 54 * 60 + 30);
            clickLabel(client.spaceNavigationView, "Settings");
            SystemPreferenceExpert screen = open(client, SystemPreferenceExpert.class);
            // Stopping the client starts the polling for maintenance slots.
            InstrumentationRegistry.getInstrumentation().callActivityOnStop(client);
            shadowOf(Looper.getMainLooper()).idle();
            PreferenceFragmentCompat settings = (PreferenceFragmentCompat) screen.getSupportFragmentManager().getFragments().get(0);
            // Item 3 turns the alert off; the slot then passes with no notification posted.
            pickPreference(settings, "server_routine_self_maintenance_notification", 3);
            // Half a minute later the clock reads 11:55:30, moving the polling past the time it
            // was given.
            manilaTime(zones, 11 * 3600 + 55 * 60 + 30);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            assertNull(shadowOf(manager).getNotification(388));

            // A poll matches a slot when its two clock reads fall in one millisecond, so it is given
            // a few seconds.
            pickPreference(settings, "server_routine_self_maintenance_notification", 2);
            InstrumentationRegistry.getInstrumentation().callActivityOnStop(client);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            Notification alert = shadowOf(manager).getNotification(388);
            assertTrue(alert.extras.getCharSequence(Notification.EXTRA_TEXT).toString().contains("self-maintenance in 12:00"));
            // The second action stops further reminders and removes the notification.
            alert.actions[1].actionIntent.send();
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(shadowOf(manager).getNotification(388));

            // A freshly fetched client, stopped, posts no alert, so the never-remind choice
            // outlasts this client.
            InstrumentationRegistry.getInstrumentation().callActivityOnStop(openClient(OpenVPNExpertClientActivity.class, fetchResources("expert")));
            assertNull(shadowOf(manager).getNotification(388));
        } finally {
            // Removing the inserted zone and clearing the default lets later tests read the
            // machine's real zone.
            zones.remove("Asia/Manila");
            TimeZone.setDefault(null);
        }
    }

    /**
     * The clock is the machine's (java.util.Calendar): the app's time zone is made one where it is
     * now this many seconds past midnight.
     */
    private static void manilaTime(Map<String, Object> zones, int seconds) throws ReflectiveOperationException {
        // The offset is the gap between the wanted time of day and now, taken mod one day so it
        // falls between 0 and 86,400,000. With seconds = 42870 and now at 10:00:00 UTC of any day,
        // the offset is 42,870,000 - 36,000,000, so 7,080,000 ms, and local time reads 11:54:30.
        int offset = (int) Math.floorMod(seconds * 1000L - Instant.now().toEpochMilli(), 86_400_000L);
        // The cached entry under "Asia/Manila" is replaced, so lookups of that id return the
        // fixed-offset zone.
        zones.put("Asia/Manila", Class.forName("sun.util.calendar.ZoneInfo").getConstructor(String.class, int.class)
                .newInstance("Asia/Manila", offset));
    }

    /** The JDK's cache of time zones by id (opened to the tests in the pom's argLine). */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> zoneCache() throws ReflectiveOperationException {
        Field zones = Class.forName("sun.util.calendar.ZoneInfoFile").getDeclaredField("zones");
        // The field is private and static, so access has to be opened before it is read with a
        // null instance.
        zones.setAccessible(true);
        return (Map<String, Object>) zones.get(null);
    }
}
