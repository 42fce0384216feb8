/*
 * Walks a new user through the first fetch to the UI mode selection and checks that choosing basic
 * or expert stores the mode, finishes the selection and opens the matching client. MainActivity
 * decides where to go: on the first run it opens the selection, and once a mode is stored it
 * routes to the client. The helpers chain the two visits, reading each next screen from the
 * intents the shadows record.
 */
package app;

import static host.AppSteps.open;
import static host.AppSteps.openClient;
import static host.AppSteps.startFetch;
import static host.AppSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import host.BackendRule;

import java.time.Duration;

import net.alrolin.openvpn.OpenVPNBasicClientActivity;
import net.alrolin.openvpn.OpenVPNExpertClientActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.PrefNames;

import xyz.eutvpn.app.R;

@RunWith(RobolectricTestRunner.class)
public class UiModeSelectionActivityTest {
    @Rule public final BackendRule backend = new BackendRule();
    /**
     * Preferences are read through the application context, the same store the activities write.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void choosingBasicOpensTheBasicClient() throws Exception {
        UiModeSelectionActivity selection = afterFirstFetch();
        View next = selection.findViewById(R.id.buttonContinue);
        // With no card chosen, Continue is disabled and its click starts nothing.
        assertFalse(next.isEnabled());
        next.performClick();
        assertNull(shadowOf(selection).getNextStartedActivity());

        Activity client = choose(selection, R.id.borderBasic, "basic");
        // Choosing a mode also writes this preference, checked here at 2 after the basic choice.
        assertEquals(2, AppHelper.getPreferences(app).getInt("PKEY_4.1", 0));
        assertTrue(client instanceof OpenVPNBasicClientActivity);
        // The client is checked as laid out, not only started, by asking whether its main view is
        // shown.
        assertShown(client, R.id.connectButton);
    }

    @Test
    public void choosingExpertOpensTheExpertClient() throws Exception {
        Activity client = choose(afterFirstFetch(), R.id.borderExpert, "expert");
        assertTrue(client instanceof OpenVPNExpertClientActivity);
        assertShown(client, R.id.server_list);

        // Opened again, the screen shows the saved choice.
        UiModeSelectionActivity again = Robolectric.buildActivity(UiModeSelectionActivity.class).setup().get();
        // The saved mode is read back when the screen starts again, so expert is marked and
        // Continue enabled.
        assertTrue(again.expertMode);
        assertTrue(again.findViewById(R.id.buttonContinue).isEnabled());
    }

    // A new user: MainActivity's first fetch, started as a passing licence check starts it, stores
    // the resources from the backend stand-in and, with no mode chosen, opens the mode selection.
    private UiModeSelectionActivity afterFirstFetch() throws Exception {
        MainActivity main = startFetch();
        // The first-run flag's key carries the app's version name, so it is tied to this build's
        // version.
        String firstRun = "PKEY_1" + AppHelper.getVersionName(app);
        // The flag is cleared once the first fetch has stored its resources; until then the
        // selection is not opened.
        waitFor(() -> !AppHelper.getPreferences(app).getBoolean(firstRun, true));
        // The selection screen is opened after a delay on the main thread, so three seconds of
        // main-looper time are run first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return open(main, UiModeSelectionActivity.class);
    }

    // Picks a mode and presses Continue; MainActivity, now started by a returning user, routes to
    // the client, which is opened.
    private Activity choose(UiModeSelectionActivity selection, int card, String mode) throws Exception {
        // Clicking a card selects its mode, which enables Continue.
        selection.findViewById(card).performClick();
        selection.findViewById(R.id.buttonContinue).performClick();
        // The mode is stored in the app's named preference file, where MainActivity reads it on
        // its next start.
        assertEquals(mode, app.getSharedPreferences(PrefNames.getName(app), Context.MODE_PRIVATE)
                .getString("application_ui_mode", ""));
        // The selection finishes itself, so going back does not return to it.
        assertTrue(selection.isFinishing());
        MainActivity main = open(selection, MainActivity.class);
        Intent toClient = shadowOf(main).getNextStartedActivity();
        // The client's class comes from the intent's component name, so whichever client
        // MainActivity picked is the one opened.
        return openClient(Class.forName(toClient.getComponent().getClassName()).asSubclass(Activity.class), toClient);
    }

    /**
     * isShown is true only when the view and all its ancestors are visible and it is attached to a
     * window.
     */
    private static void assertShown(Activity activity, int id) {
        assertTrue(activity.findViewById(id).isShown());
    }
}
