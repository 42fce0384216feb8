/*
 * Tests the hotspot screen and the proxy it switches on and off. The shadow WifiManager reports an
 * AP state that the tests set. setUp resets the per-process ProxyController, binds ProxyService
 * and starts a loopback HTTP server whose /hello path echoes the request URI. The first test
 * checks that the proxy starts on a port above a busy one, shows its status and notification,
 * relays plain HTTP, CONNECT and kept-alive requests, and closes everything when switched off. The
 * second test covers the tethering requirement, the access-time countdown, the locked switch and
 * the release of the AP receiver. tearDown stops both servers.
 */
package hotspot;

import static host.AppSteps.bind;
import static host.AppSteps.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;

import app.AppHelper;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiManager;

import unnamed.PrefNames;
import unnamed.ProxyController;

import xyz.eutvpn.app.R;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = HotspotActivityTest.TetheringWifiManager.class)
public class HotspotActivityTest {
    /** The device's Wi-Fi hotspot state, which the screen reads through the hidden getWifiApState. */
    @Implements(WifiManager.class)
    public static class TetheringWifiManager extends ShadowWifiManager {
        /**
         * Static, so the test can set it while the shadow instance reads it; setUp puts it back to
         * 13 before each test.
         */
        static int apState;

        @Implementation
        protected int getWifiApState() {
            return apState;
        }
    }

    private Application app;
    private HttpServer web;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The controller is one per process: each test gets a fresh one on its own application.
        Field instance = ProxyController.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // 13 is the state the tests use for an active hotspot; the second test switches to 11 to
        // show the proxy refusing to start.
        TetheringWifiManager.apState = 13;
        // The system hands the screen ProxyService's binder when it binds the service.
        bind(Robolectric.buildService(ProxyService.class).create().get(), null);
        // Port 0 lets the system pick a free loopback port, read back later through getAddress.
        web = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        web.createContext("/hello", exchange -> {
            // Echoing the request URI lets the tests see exactly which path and query reached the
            // server after the proxy rewrote the request.
            byte[] body = ("hello " + exchange.getRequestURI()).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        web.start();
    }

    @After
    public void tearDown() {
        web.stop(0);
        // Stops the proxy, so its port and threads do not outlive the test.
        ProxyController.getInstance(app).stop();
    }

    @Test
    public void switchRunsProxyOnNextFreePortThatRelaysHttpAndConnectThenStopsIt() throws Exception {
        // PKEY_26 holds the remaining access time. The second test shows 2 counting down to 0
        // within about 2.1 s, so 600 keeps the proxy running for the whole of this test.
        AppHelper.getPreferences(app).edit().putLong("PKEY_26", 600).apply();
        HotspotActivity activity;
        ProxyController proxy = ProxyController.getInstance(app);
        // The stored port is held by this socket while the switch is clicked, so the proxy must
        // move past it; the socket closes once the port has been checked.
        try (ServerSocket busy = new ServerSocket(0)) {
            PrefNames.getDefault(app).edit().putString("hotspot_proxy_port", String.valueOf(busy.getLocalPort())).apply();
            activity = Robolectric.buildActivity(HotspotActivity.class).setup().get();
            activity.proxySwitch.performClick();
            assertTrue(proxy.isRunning);
            assertTrue(proxy.port > busy.getLocalPort());
        }
        // 600 ms of looper time lets the screen show the running state, port and info panel.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(activity.getString(R.string.proxy_on), activity.proxyStatusText.getText().toString());
        assertEquals(String.valueOf(proxy.port), activity.portText.getText().toString());
        assertEquals(View.VISIBLE, activity.infoLayout.getVisibility());
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        assertNotNull(shadowOf(notifications).getNotification(ProxyController.NOTIFICATION_ID));
        assertTrue(ShadowLog.getLogsForTag(ProxyController.TAG).stream()
                .anyMatch(log -> log.msg.equals("Proxy server running on port: " + proxy.port)));

        int webPort = web.getAddress().getPort();
        try (Socket client = connect(proxy.port)) {
            // The request line carries an absolute URI. The echoed "/hello?a=1" shows the server
            // received only the path and query. Connection: close makes the server end the answer,
            // so readAll can return.
            send(client, "GET http://127.0.0.1:" + webPort + "/hello?a=1 HTTP/1.1\r\nHost: 127.0.0.1\r\n"
                    + "Proxy-Connection: keep-alive\r\nConnection: close\r\n\r\n");
            String answer = readAll(client.getInputStream());
            assertTrue(answer, answer.startsWith("HTTP/1.1 200"));
            assertTrue(answer, answer.endsWith("hello /hello?a=1"));
        }
        try (Socket client = connect(proxy.port)) {
            send(client, "CONNECT 127.0.0.1:" + webPort + " HTTP/1.1\r\nHost: 127.0.0.1:" + webPort + "\r\n\r\n");
            // After CONNECT the proxy answers with this exact status line, and the bytes that
            // follow travel raw, as the plain GET through the tunnel shows.
            assertEquals("HTTP/1.1 200 Connection established", readHead(client.getInputStream()));
            send(client, "GET /hello HTTP/1.1\r\nHost: 127.0.0.1\r\nConnection: close\r\n\r\n");
            assertTrue(readAll(client.getInputStream()).endsWith("hello /hello"));
        }

        // On a kept-alive connection each request goes to the host it names, rewritten as the first one is,
        // its body along; stopping the proxy then ends the connection, on both sides.
        try (Socket client = connect(proxy.port); ServerSocket other = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            other.setSoTimeout(10000);
            // A POST with a 3-byte body; the connection stays open afterwards because no
            // Connection: close is sent.
            send(client, "POST http://127.0.0.1:" + webPort + "/hello HTTP/1.1\r\nHost: 127.0.0.1\r\nContent-Length: 3\r\n\r\nx=1");
            assertTrue(readHead(client.getInputStream()).startsWith("HTTP/1.1 200"));
            // readNBytes reads exactly the body: "hello " is 6 bytes and "/hello" is 6 more, 12 in
            // all. readAll would block on the kept-alive connection.
            assertEquals("hello /hello", new String(client.getInputStream().readNBytes(12), StandardCharsets.ISO_8859_1));
            // A second request on the same client socket names another port, with
            // Proxy-Authorization and Proxy-Connection headers.
            send(client, "GET http://127.0.0.1:" + other.getLocalPort() + "/there?b=2 HTTP/1.1\r\nHost: 127.0.0.1\r\n"
                    + "Proxy-Authorization: Basic eDp5\r\nProxy-Connection: keep-alive\r\n\r\n");
            try (Socket upstream = other.accept()) {
                // The upstream sees a path-only request line and just the Host header, so both
                // Proxy- headers were dropped before forwarding.
                assertEquals("GET /there?b=2 HTTP/1.1\r\nHost: 127.0.0.1", readHead(upstream.getInputStream()));
                send(upstream, "HTTP/1.1 204 No Content\r\n\r\n");
                assertEquals("HTTP/1.1 204 No Content", readHead(client.getInputStream()));

                // Switching the proxy off must close both relayed sockets: each read returns -1
                // instead of waiting out the 10 s timeout.
                activity.proxySwitch.performClick();
                assertEquals(-1, client.getInputStream().read());
                assertEquals(-1, upstream.getInputStream().read());
            }
        }
        assertFalse(proxy.isRunning);
        // Stopping also stores proxy_enable as false; the default of true would make a missing
        // value fail this check.
        assertFalse(AppHelper.getPreferences(app).getBoolean("proxy_enable", true));
        assertNull(shadowOf(notifications).getNotification(ProxyController.NOTIFICATION_ID));
        assertEquals(activity.getString(R.string.proxy_off), activity.proxyStatusText.getText().toString());
        // Nothing listens on the old port any more, so the connect attempt throws.
        assertThrows(IOException.class, () -> connect(proxy.port).close());
    }

    @Test
    public void proxyNeedsTetheringAndAccessTimeAndCountdownEndsIt() {
        // Only 2 units of access time, so the countdown can be watched reaching zero.
        AppHelper.getPreferences(app).edit().putLong("PKEY_26", 2).apply();
        ActivityController<HotspotActivity> controller = Robolectric.buildActivity(HotspotActivity.class).setup();
        HotspotActivity activity = controller.get();
        ProxyController proxy = ProxyController.getInstance(app);
        assertEquals(View.VISIBLE, activity.extendAccessLayout.getVisibility());

        // Without tethering the proxy stays off and a tooltip on the tether button says why.
        TetheringWifiManager.apState = 11;
        activity.proxySwitch.performClick();
        assertFalse(proxy.isRunning);
        PopupWindow tooltip = shadowOf(app).getLatestPopupWindow();
        assertTrue(tooltip.isShowing());
        assertTrue(texts(tooltip.getContentView()).contains("TETHERING CONTROL"));
        // After 1.1 s of looper time the switch is seen unchecked again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertFalse(activity.proxySwitch.isChecked());

        // With tethering it runs until the remaining time counts down to zero.
        TetheringWifiManager.apState = 13;
        activity.proxySwitch.performClick();
        assertTrue(proxy.isRunning);
        // 2.1 s covers the 2 units of time, so the countdown reaches 0, stops the proxy and stores
        // 0 under PKEY_26.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertFalse(proxy.isRunning);
        assertFalse(activity.proxySwitch.isChecked());
        assertEquals(0, AppHelper.getPreferences(app).getLong("PKEY_26", -1));
        assertEquals(View.VISIBLE, activity.watchAdsText.getVisibility());
        assertEquals(View.GONE, activity.extendAccessLayout.getVisibility());

        // A locked switch only offers the rewarded ad, which the ad stand-in never loads.
        activity.proxySwitch.performClick();
        assertFalse(proxy.isRunning);
        assertFalse(activity.proxySwitch.isChecked());
        assertEquals("Reward ad not ready yet, please try again.", ShadowToast.getTextOfLatestToast());
        assertEquals(activity.getString(R.string.watch_ads), activity.switchOffText.getText().toString());

        activity.findViewById(R.id.how_it_works_btn).performClick();
        PopupWindow tutorial = shadowOf(app).getLatestPopupWindow();
        assertTrue(tutorial.isShowing());
        assertTrue(texts(tutorial.getContentView()).contains("How it works"));

        // Leaving the screen lets go of its AP state receiver.
        controller.destroy();
        // After destroy, apReceiver must not be among the application's registered receivers.
        assertTrue(shadowOf(app).getRegisteredReceivers().stream().noneMatch(r -> r.broadcastReceiver == activity.apReceiver));
    }

    /**
     * A 10 s read timeout makes a stalled proxy fail the test instead of hanging it.
     */
    private static Socket connect(int port) throws IOException {
        Socket socket = new Socket(InetAddress.getLoopbackAddress(), port);
        socket.setSoTimeout(10000);
        return socket;
    }

    private static void send(Socket socket, String text) throws IOException {
        OutputStream out = socket.getOutputStream();
        // ISO-8859-1 maps each char to one byte, so the request bytes match the string exactly.
        out.write(text.getBytes(StandardCharsets.ISO_8859_1));
        out.flush();
    }

    private static String readAll(InputStream in) throws IOException {
        return new String(in.readAllBytes(), StandardCharsets.ISO_8859_1);
    }

    // The answer's head up to its blank line, without the line ends.
    private static String readHead(InputStream in) throws IOException {
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        while (!head.toString(StandardCharsets.ISO_8859_1).endsWith("\r\n\r\n")) {
            int b = in.read();
            if (b < 0) break;
            head.write(b);
        }
        return head.toString(StandardCharsets.ISO_8859_1).trim();
    }
}
