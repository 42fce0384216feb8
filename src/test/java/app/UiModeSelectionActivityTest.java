package app;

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
import net.alrolin.openvpn.OpenVPNService;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import unnamed.MainScreenHolder;
import unnamed.PrefNames;
import unnamed.PreferenceCache;

import xyz.eutvpn.app.R;

@RunWith(RobolectricTestRunner.class)
public class UiModeSelectionActivityTest {
    @Rule public final BackendRule backend = new BackendRule();
    private final Application app = RuntimeEnvironment.getApplication();

    // The encrypted preferences are cached per process; each test reads its own application's file.
    @Before
    @After
    public void dropCachedPreferences() {
        PreferenceCache.cache.clear();
    }

    @Test
    public void choosingBasicOpensTheBasicClient() throws Exception {
        UiModeSelectionActivity selection = afterFirstFetch();
        View next = selection.findViewById(R.id.buttonContinue);
        assertFalse(next.isEnabled());
        next.performClick();
        assertNull(shadowOf(selection).getNextStartedActivity());

        Activity client = choose(selection, R.id.borderBasic, "basic");
        assertEquals(2, AppHelper.getPreferences(app).getInt("PKEY_4.1", 0));
        assertTrue(client instanceof OpenVPNBasicClientActivity);
        assertShown(client, R.id.connectButton);
    }

    @Test
    public void choosingExpertOpensTheExpertClient() throws Exception {
        Activity client = choose(afterFirstFetch(), R.id.borderExpert, "expert");
        assertTrue(client instanceof OpenVPNExpertClientActivity);
        assertShown(client, R.id.server_list);

        // Opened again, the screen shows the saved choice.
        UiModeSelectionActivity again = Robolectric.buildActivity(UiModeSelectionActivity.class).setup().get();
        assertTrue(again.expertMode);
        assertTrue(again.findViewById(R.id.buttonContinue).isEnabled());
    }

    // A new user: MainActivity's first fetch, started as a passing licence check starts it, stores
    // the resources from the backend stand-in and, with no mode chosen, opens the mode selection.
    private UiModeSelectionActivity afterFirstFetch() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        new MainScreenHolder(main, main).start();
        String firstRun = "PKEY_1" + AppHelper.getVersionName(app);
        long end = System.currentTimeMillis() + 10000;
        while (AppHelper.getPreferences(app).getBoolean(firstRun, true) && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent toSelection = shadowOf(main).getNextStartedActivity();
        assertEquals(UiModeSelectionActivity.class.getName(), toSelection.getComponent().getClassName());
        return Robolectric.buildActivity(UiModeSelectionActivity.class, toSelection).setup().get();
    }

    // Picks a mode and presses Continue; MainActivity, now started by a returning user, routes to
    // the client, which is opened.
    private Activity choose(UiModeSelectionActivity selection, int card, String mode) throws Exception {
        selection.findViewById(card).performClick();
        selection.findViewById(R.id.buttonContinue).performClick();
        assertEquals(mode, app.getSharedPreferences(PrefNames.getName(app), Context.MODE_PRIVATE)
                .getString("application_ui_mode", ""));
        assertTrue(selection.isFinishing());
        Intent toMain = shadowOf(selection).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
        Intent toClient = shadowOf(main).getNextStartedActivity();
        Class<? extends Activity> type =
                Class.forName(toClient.getComponent().getClassName()).asSubclass(Activity.class);
        // Robolectric binds no service by itself: the client is handed the binder OpenVPNService gives.
        Intent bind = new Intent(app, OpenVPNService.class).setAction(OpenVPNService.ACTION_BIND);
        shadowOf(app).setComponentNameAndServiceForBindService(bind.getComponent(),
                Robolectric.buildService(OpenVPNService.class, bind).create().get().onBind(bind));
        Activity client = Robolectric.buildActivity(type, toClient).setup().get();
        ShadowLooper.idleMainLooper();
        return client;
    }

    private static void assertShown(Activity activity, int id) {
        assertTrue(activity.findViewById(id).isShown());
    }
}
