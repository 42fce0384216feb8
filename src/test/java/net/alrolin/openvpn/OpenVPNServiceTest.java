/*
 * Robolectric tests drive OpenVPNService through the stub OpenVpnProcess. They cover connecting,
 * the info-message status kept apart from the connection state, pause and resume, a second session
 * replacing the first, the three ways a session ends, and the basic client's reconnect budget.
 * Each test builds its service, starts a session with the encrypted CONFIG and then polls with
 * waitFor, because the asserted fields change only after the stub process reports. The last test
 * goes through OpenVPNBasicClientActivity instead, reading the stored retry count under PKEY_21
 * and the newest line of the static LogBuffer through lastLog.
 */
package net.alrolin.openvpn;

import static host.AppSteps.allowVpn;
import static host.AppSteps.startClient;
import static host.AppSteps.waitFor;
import static net.alrolin.openvpn.Clients.deliverStarts;
import static net.alrolin.openvpn.Clients.notification;
import static net.alrolin.openvpn.Clients.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import host.BackendRule;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.openvpn.OpenVpnProcess;

import unnamed.CipherUtils;
import unnamed.LogBuffer;

import xyz.eutvpn.app.R;

@RunWith(RobolectricTestRunner.class)
public class OpenVPNServiceTest {
    /**
     * JUnit builds a new test instance per test method, so each test gets a fresh BackendRule.
     */
    @Rule
    public final BackendRule backend = new BackendRule();

    /** A configuration as the clients store it (server_processed_configuration). */
    private static final String CONFIG = CipherUtils.encrypt(CipherUtils.RESOURCE_KEY, CipherUtils.RESOURCE_IV,
            "client\ndev tun\nproto udp\nremote 192.0.2.11 1194\n");

    @Test
    public void statesMessagesPauseAndRestart() throws Exception {
        // create() runs only onCreate; the service is neither bound nor started by intent, so its
        // methods are called directly.
        OpenVPNService service = Robolectric.buildService(OpenVPNService.class).create().get();
        service.startConnection("Tokyo 1", CONFIG, "user", "pass");
        waitFor(() -> service.connected);
        assertEquals(R.string.connected, service.getStatus().statusRes);
        // The stub's handshake traffic has been counted into bytesIn by the time connected is set.
        assertTrue(service.bytesIn >= OpenVpnProcess.HANDSHAKE_IN_BYTES);
        // Kept so the test can show below that a pause and resume does not restart the connection
        // clock.
        long connectedAt = service.connectedAt;
        Notification shown = notification();
        // An ongoing notification cannot be swiped away while the session runs.
        assertTrue((shown.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        // Action 1 is the pause toggle; its title turns to Resume once the session is paused.
        assertEquals("Pause", shown.actions[1].title.toString());

        // Info, warnings and errors are kept apart from the state, for screens that bind later.
        service.event("INFO", "OPEN_URL:https://example.org", false);
        assertEquals(R.string.connected, service.getStatus().statusRes);
        assertEquals(R.string.info_msg, service.lastStatus.statusRes);
        assertTrue(service.lastStatus.timestamp > SystemClock.elapsedRealtime());

        service.pause();
        waitFor(() -> service.paused);
        assertEquals(R.string.pause, service.getStatus().statusRes);
        assertEquals("Paused", text(notification()));
        assertEquals("Resume", notification().actions[1].title.toString());
        service.resume();
        waitFor(() -> service.connected);
        assertEquals(connectedAt, service.connectedAt);

        // A new session ends the running one; the ended process's last reports do not end it.
        OpenVpnProcess first = service.pauseController;
        // Called while the Tokyo session is still connected, with no disconnect first.
        service.startConnection("Frankfurt 1", CONFIG, "user", "pass");
        assertNotSame(first, service.pauseController);
        // Waiting for traffic past the handshake count, not just for connected, leaves time for
        // the replaced process's last reports to arrive before active is checked.
        waitFor(() -> service.connected && service.bytesIn > OpenVpnProcess.HANDSHAKE_IN_BYTES);
        assertTrue(service.active);
        // The notification title follows the server name of the newest session.
        assertEquals("Frankfurt 1", notification().extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        service.disconnect();
        waitFor(() -> !service.active);
    }

    @Test
    public void disconnectEndsTheSessionAndStopsTheIdleService() throws Exception {
        OpenVPNService service = Robolectric.buildService(OpenVPNService.class).create().get();
        service.startConnection("Tokyo 1", CONFIG, "user", "pass");
        waitFor(() -> service.connected);
        // The disconnect arrives as a start command, through the intent path rather than through
        // disconnect().
        service.onStartCommand(new Intent(OpenVPNService.ACTION_DISCONNECT), 0, 1);
        waitFor(() -> !service.active);
        assertEquals(R.string.core_thread_inactive, service.getStatus().statusRes);
        assertTrue(service.logEntries.contains("EVENT: DISCONNECTED"));
        // Foreground is dropped and the notification cleared at once, but the service keeps
        // running until the idle delay passes.
        assertTrue(shadowOf(service).isForegroundStopped());
        assertNull(notification());
        assertFalse(shadowOf(service).isStoppedBySelf());
        // Advancing the main looper by IDLE_STOP_MS runs the delayed self-stop that was scheduled
        // when the session ended.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(OpenVPNService.IDLE_STOP_MS));
        assertTrue(shadowOf(service).isStoppedBySelf());

        // With the STOP extra the service stops at once; a revoked VPN ends the session too.
        OpenVPNService stopped = Robolectric.buildService(OpenVPNService.class).create().get();
        // A service that never had a session, so the STOP extra alone decides the stop.
        stopped.onStartCommand(new Intent(OpenVPNService.ACTION_DISCONNECT).putExtra(OpenVPNService.EXTRA_STOP, true), 0, 1);
        // idle() runs only work that is already due, so this stop is not one of the delayed kind.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(stopped).isStoppedBySelf());
        // The first service is reused: under Robolectric stopSelf only records the stop, so the
        // object can still connect.
        service.startConnection("Tokyo 1", CONFIG, "user", "pass");
        waitFor(() -> service.connected);
        // onRevoke is the VpnService callback for the system taking the VPN away.
        service.onRevoke();
        waitFor(() -> !service.active);
    }

    @Test
    public void clientRetriesTimeoutsAndProxyRedirectsUntilItsBudgetIsUsed() throws Exception {
        // Starts the basic client after the app's first resources fetch, then taps connect and
        // grants the VPN permission.
        OpenVPNBasicClientActivity client = startClient(OpenVPNBasicClientActivity.class, "basic");
        client.connectButtonContainer.performClick();
        allowVpn(client);
        // Read after permission is granted, when the client has started the connection.
        OpenVPNService service = client.vpnService;
        waitFor(() -> service.connected);

        // A timeout reconnects after the retry interval, without using the budget.
        OpenVpnProcess process = service.pauseController;
        // A timeout arrives as an event, not as a log line.
        service.event("CONNECTION_TIMEOUT", "", false);
        assertTrue(lastLog().endsWith("Reconnecting..."));
        waitFor(() -> service.pauseController != process && service.connected);
        // PKEY_21 holds the remaining retries; 100 means the timeout took none.
        assertEquals(100, client.vpnPrefs.getInt("PKEY_21", -1));

        // A proxy redirect reconnects while retries are left, and counts one.
        OpenVpnProcess second = service.pauseController;
        // A proxy redirect is recognised from the log text; this HTTP/1.0 302 line and the
        // HTTP/1.1 302 line below both count.
        service.log("FROM PROXY: HTTP/1.0 302 Moved Temporarily");
        // The message reports 100, the count before this retry is taken, while the stored value
        // drops to 99.
        assertTrue(lastLog().endsWith("Reconnecting... 100 retries left"));
        assertEquals(99, client.vpnPrefs.getInt("PKEY_21", -1));
        waitFor(() -> service.pauseController != second && service.connected);

        // With none left it disconnects.
        client.vpnPrefs.edit().putInt("PKEY_21", 0).apply();
        // The zero written just above with apply() is already in memory, so this redirect finds no
        // retries left.
        service.log("FROM PROXY: HTTP/1.1 302 Found");
        assertTrue(lastLog().endsWith("0 retries left, disconnecting..."));
        // Each poll first delivers the service's pending start intents, which Robolectric does not
        // hand over by itself, then checks whether the session ended.
        waitFor(() -> {
            deliverStarts(service);
            return !service.active;
        });
        // After the forced disconnect no process is left, and the client's button reads START
        // again.
        assertNull(service.pauseController);
        assertEquals("START", client.tapText.getText().toString());
    }

    /**
     * Reads the last entry of the static LogBuffer.entries list; if the list is empty, get(-1)
     * throws IndexOutOfBoundsException.
     */
    private static String lastLog() {
        return LogBuffer.entries.get(LogBuffer.entries.size() - 1);
    }
}
