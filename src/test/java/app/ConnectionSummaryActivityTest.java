/*
 * Checks the summary screen shown after a VPN session. The first test connects a basic client,
 * lets three seconds pass and disconnects with the button. It then builds the summary activity
 * from the intent the client started. After that screen's counting animations run, its texts match
 * the intent's extras, and it sends DISCONNECT to the service. The second test builds the screen
 * straight from totals above the int range and checks their formatted text.
 */
package app;

import static host.AppSteps.nextScreen;
import static host.AppSteps.startClient;
import static host.AppSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import host.BackendRule;

import java.time.Duration;

import net.alrolin.openvpn.OpenVPNBasicClientActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ConnectionSummaryActivityTest {
    @Rule public final BackendRule backend = new BackendRule();

    @Test
    public void disconnectingShowsTheSessionSummaryThenStopsTheService() throws Exception {
        OpenVPNBasicClientActivity client = startClient(OpenVPNBasicClientActivity.class, "basic");
        client.prepareConnection();
        waitFor(() -> client.vpnService.connected);
        // Three seconds of connected time give the session a non-zero duration and traffic for the
        // summary to show.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        client.connectButtonContainer.performClick();
        // While connected, the button asks for confirmation; the positive button accepts, and
        // idling the looper lets the client start the summary screen.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent next = nextScreen(client);
        assertEquals(ConnectionSummaryActivity.class.getName(), next.getComponent().getClassName());

        // The counters count up to the session's figures; then the service is told to disconnect.
        ConnectionSummaryActivity screen = Robolectric.buildActivity(ConnectionSummaryActivity.class, next).setup().get();
        // Two seconds let the counting animations reach their end values before the texts are
        // compared.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(client.vpnPrefs.getString("server_name", ""), screen.serverNameText.getText().toString());
        assertEquals("10.8.0.2", screen.ipAddressText.getText().toString());
        // Each expected text is built from the same extra the screen received; the -1 default
        // yields a text the screen would not show for a real total.
        assertEquals(AppHelper.formatHoursMinutesSeconds(next.getLongExtra("duration", -1)), screen.durationText.getText().toString());
        assertEquals(AppHelper.formatBytes(next.getLongExtra("upload_total", -1)), screen.uploadTotalText.getText().toString());
        assertEquals(AppHelper.formatBytes(next.getLongExtra("download_total", -1)), screen.downloadTotalText.getText().toString());
        assertTrue(next.getLongExtra("download_total", 0) > 0);
        assertEquals("Disconnected", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, screen.loader.getVisibility());
        // startedService returns the first queued DISCONNECT start, so a start sent after the
        // summary opened still matches.
        assertEquals("net.alrolin.openvpn.DISCONNECT", startedService("net.alrolin.openvpn.DISCONNECT").getAction());

        screen.closeButton.performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void totalsAbove2GbShowInFull() {
        // Both totals exceed 2,147,483,647, the int maximum. Worked through 1024³: 3,000,000,000 /
        // 1,073,741,824 ≈ 2.794 shows as "2.79 GB", and 5,000,000,000 / 1,073,741,824 ≈ 4.657
        // shows as "4.66 GB".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConnectionSummaryActivity.class)
                .putExtra("server_code", "JP").putExtra("upload_total", 3_000_000_000L).putExtra("download_total", 5_000_000_000L);
        ConnectionSummaryActivity screen = Robolectric.buildActivity(ConnectionSummaryActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("2.79 GB", screen.uploadTotalText.getText().toString());
        assertEquals("4.66 GB", screen.downloadTotalText.getText().toString());
    }

    // The next service start with this action.
    private static Intent startedService(String action) {
        // Each call removes one intent from the started-service queue, so any starts before the
        // match are used up; an empty queue fails the test.
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            if (action.equals(next.getAction())) return next;
        }
        throw new AssertionError(action + " not sent");
    }
}
