/*
 * Tests MainActivity's routing on start. On a first run it shows the splash and the unlicensed
 * panel, and it keeps the default launcher component enabled. Its OK button opens the store page
 * for this package and finishes the activity. For a returning user with no saved mode it starts
 * UiModeSelectionActivity as a fresh task and asks for a process exit with status 0. With the
 * basic mode saved it passes the launch message on to the basic client as a fresh task. exitStatus
 * lets that exit be observed without ending the JVM.
 */
package app;

import static host.AppSteps.saveUiMode;
import static host.AppSteps.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeNoException;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;

import host.BackendRule;

import java.security.Permission;
import java.time.Duration;

import net.alrolin.openvpn.OpenVPNBasicClientActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import xyz.eutvpn.app.R;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule public final BackendRule backend = new BackendRule();
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void firstRunShowsSplashThenUnlicensedPanelWhoseOkOpensTheStore() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // After one second the splash and the unlicensed panel must both be showing, with the page
        // loader gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(main.findViewById(R.id.splash_icon).isShown());
        assertTrue(main.findViewById(R.id.est_txt).isShown());
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, app.getPackageManager()
                .getComponentEnabledSetting(new ComponentName(app, main.getString(R.string.main_activity_default))));
        assertTrue(main.findViewById(R.id.ll_unlicense_wrapper).isShown());
        assertEquals(View.GONE, main.pageLoader.getVisibility());

        main.findViewById(R.id.unlicense_ok).performClick();
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store link is the playstore_url_id string with the package name appended.
        assertEquals(main.getString(R.string.playstore_url_id) + app.getPackageName(), store.getDataString());
        assertTrue(main.isFinishing());
    }

    @Test
    public void returningUserIsRoutedByTheSavedMode() {
        // The key carries the version name, so this flag is kept per app version; writing false
        // under it makes this start take the returning-user path.
        AppHelper.getPreferences(app).edit().putBoolean("PKEY_1" + AppHelper.getVersionName(app), false).commit();
        ActivityController<MainActivity> noMode = Robolectric.buildActivity(MainActivity.class);
        // A start that never asks to exit yields null, which fails this comparison.
        assertEquals(Integer.valueOf(0), exitStatus(noMode::setup));
        Intent selection = started(noMode.get(), UiModeSelectionActivity.class);
        // The flags are compared exactly, so any extra flag on the intent fails the test.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, selection.getFlags());

        saveUiMode("basic");
        Intent launch = new Intent(app, MainActivity.class).putExtra("INTENT_MESSAGE", "note");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        Intent client = started(main, OpenVPNBasicClientActivity.class);
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, client.getFlags());
        assertEquals("note", client.getStringExtra("INTENT_MESSAGE"));
        assertTrue(main.isFinishing());
    }

    // Runs the start, catching the process exit it asks for (through a SecurityManager, which Java
    // 17 still allows) so the test JVM lives on; gives the exit status, or null when none was asked.
    private static Integer exitStatus(Runnable start) {
        // A one-element array lets the anonymous SecurityManager write the status back.
        Integer[] status = {null};
        try {
            // On runtimes that refuse a SecurityManager, setSecurityManager throws
            // UnsupportedOperationException; assumeNoException then skips the test rather than
            // failing it.
            System.setSecurityManager(new SecurityManager() {
                @Override
                public void checkPermission(Permission permission) {
                }

                @Override
                public void checkExit(int code) {
                    status[0] = code;
                    // Throwing stops System.exit from ending the JVM; the exception unwinds out of
                    // the start.
                    throw new SecurityException("exit " + code);
                }
            });
        } catch (UnsupportedOperationException e) {
            assumeNoException(e);
        }
        try {
            start.run();
        } catch (RuntimeException e) {
            // An exception is swallowed only when an exit was recorded; any other failure is
            // rethrown.
            if (status[0] == null) throw e;
        } finally {
            // The manager is removed even when rethrowing, so nothing after this method runs under
            // it.
            System.setSecurityManager(null);
        }
        return status[0];
    }
}
