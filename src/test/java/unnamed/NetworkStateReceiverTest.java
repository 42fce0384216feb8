/*
 * Checks that NetworkStateReceiver pauses the running OpenVPN process when connectivity is lost
 * and resumes it when connectivity returns. On screen off it pauses only once the
 * pause_vpn_on_blanked_screen preference is true. The Robolectric-built service gets an
 * OpenVpnProcess whose callback records each event as its name and info. The expected sequence
 * shows that the first screen-off produced no event.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import net.alrolin.openvpn.OpenVPNService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import stubs.openvpn.OpenVpnProcess;

@RunWith(RobolectricTestRunner.class)
public class NetworkStateReceiverTest {
    /**
     * pauseEvents iterates this list while the callback may still append to it. A copy-on-write
     * list lets each iteration run over a stable snapshot.
     */
    private final List<String> events = new CopyOnWriteArrayList<>();

    /**
     * Polls up to 100 times, 100 ms apart, idling the main looper each round, until at least count
     * PAUSE or RESUME events are seen. It returns whatever it collected, so too few events show up
     * as a failed equality rather than a hang.
     */
    private List<String> pauseEvents(int count) throws InterruptedException {
        List<String> seen = new ArrayList<>();
        for (int i = 0; i < 100; i++) {
            seen.clear();
            for (String event : events) {
                if (event.startsWith("PAUSE") || event.startsWith("RESUME")) seen.add(event);
            }
            if (seen.size() >= count) break;
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }
        return seen;
    }

    private static Intent connectivity(boolean lost) {
        return new Intent("android.net.conn.CONNECTIVITY_CHANGE").putExtra("noConnectivity", lost);
    }

    @Test
    public void pausesWithoutNetworkOrOnABlankedScreenWhenAskedAndResumesAfter() throws Exception {
        OpenVPNService service = Robolectric.buildService(OpenVPNService.class).create().get();
        service.pauseController = new OpenVpnProcess("remote vpn.example 1194", "u", "p", new OpenVpnProcess.Callback() {
            public void onLog(String line) {}
            public void onEvent(String name, String info, boolean error) { events.add(name + " " + info); }
            public void onTraffic(long in, long out) {}
        });
        service.active = true;
        service.pauseController.start();
        NetworkStateReceiver receiver = new NetworkStateReceiver(service);
        try {
            // Screen off does nothing while the setting is off; losing the network pauses.
            receiver.onReceive(service, new Intent(Intent.ACTION_SCREEN_OFF));
            receiver.onReceive(service, connectivity(true));
            receiver.onReceive(service, connectivity(false));
            service.prefs.edit().putBoolean("pause_vpn_on_blanked_screen", true).commit();
            receiver.onReceive(service, new Intent(Intent.ACTION_SCREEN_OFF));
            assertEquals(List.of("PAUSE gms", "RESUME ", "PAUSE gms"), pauseEvents(3));
        } finally {
            // The process is stopped even when an assertion fails, so it does not outlive the
            // test.
            service.pauseController.stop();
        }
    }
}
