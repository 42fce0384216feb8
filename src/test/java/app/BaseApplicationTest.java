/*
 * Robolectric tests of the application's start-up crash handling under two settings. The first
 * test leaves the crash_guard preference unset and waits for the Crashlytics core's start work to
 * finish. It then checks the user identifier the app recorded and that non-fatal events are kept
 * only once a session exists. The second test sets crash_guard, runs the application's onCreate
 * again and lets a screen fail to start. It passes that failure to the default uncaught-exception
 * handler and inspects the crash screen BelveRa launches.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import belvera.android.library.BelveRa;
import belvera.android.library.BelveRaActivity;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.google.firebase.crashlytics.internal.common.b;

import host.BackendRule;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicMarkableReference;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;

import unnamed.BackgroundWorker;

import xyz.eutvpn.app.R;

@RunWith(RobolectricTestRunner.class)
public class BaseApplicationTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    /** A screen whose start fails, as any screen of the app might. */
    public static class FailingActivity extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            throw new IllegalStateException("screen failed");
        }
    }

    /**
     * Its identity is what the final assertion compares against; since it does nothing, calling it
     * cannot end the test run.
     */
    private final Thread.UncaughtExceptionHandler androidRuntime = (thread, error) -> { };

    @After
    public void stopCrashGuard() {
        // Stopping the guard and clearing the default handler after every test keeps a handler
        // installed by one test from catching errors in the next; the null check covers a guard
        // that was never created.
        BelveRa guard = BelveRa.getInstance(RuntimeEnvironment.getApplication());
        if (guard != null) guard.stop();
        Thread.setDefaultUncaughtExceptionHandler(null);
    }

    @Test
    public void withoutCrashGuardCrashlyticsRecordsTheIdentifierAndNonFatalEvents() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        CrashlyticsCore core = FirebaseCrashlytics.getInstance().a;
        // The core's worker runs its tasks in order: once an empty one has run, the start's has too.
        ((BackgroundWorker) core.o.q).submit(() -> { }).get(10, TimeUnit.SECONDS);
        // The stored identifier must equal what AppHelper.deHasHas gives for this application,
        // read only after the worker has drained so it cannot race the start work.
        assertEquals(AppHelper.deHasHas(app), ((AtomicMarkableReference<?>) core.g.d.userIdRef).getReference());

        // A non-fatal event is dropped while no session is open, and recorded once one is.
        int before = core.g.m.events.size();
        // run() executes on the test thread, so the count can be checked straight after; it must
        // stay at before until the core.g.c call with session-1, and rise by exactly one after it.
        new b(core, new RuntimeException("dropped")).run();
        assertEquals(before, core.g.m.events.size());
        core.g.c("session-1", false);
        new b(core, new RuntimeException("kept")).run();
        assertEquals(before + 1, core.g.m.events.size());
    }

    @Test
    public void withCrashGuardAScreenCrashShowsTheConfiguredCrashScreen() {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        // commit writes the flag before onCreate is called a second time, so that start sees the
        // guard enabled.
        AppHelper.getPreferences(app).edit().putBoolean("crash_guard", true).commit();
        app.onCreate();
        // Android's runtime always has a default handler (the one that ends the app) for BelveRa to wrap.
        Thread.setDefaultUncaughtExceptionHandler(androidRuntime);
        // A normal screen is started and the main looper idled for a second, so the failure
        // happens while the app already shows a screen.
        Robolectric.buildActivity(MainActivity.class).setup();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        IllegalStateException crash = null;
        try {
            // Robolectric rethrows the exception from onCreate to the caller, so it is caught here
            // and handed to the default handler by hand.
            Robolectric.buildActivity(FailingActivity.class).setup();
        } catch (IllegalStateException e) {
            crash = e;
        }
        assertNotNull(crash);
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);

        // Other activities may have been started as well, so started intents are drained until the
        // one for BelveRaActivity turns up; null means none was started.
        Intent shown = shadowOf(app).getNextStartedActivity();
        while (shown != null && !BelveRaActivity.class.getName().equals(shown.getComponent().getClassName())) {
            shown = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull("no crash screen", shown);
        BelveRaActivity screen = Robolectric.buildActivity(BelveRaActivity.class, shown).setup().get();
        // Walks content, then its first child, then that child's first child; the title is
        // expected at index 1 and the message at 2, so any change to the crash screen's layout
        // breaks these indexes.
        ViewGroup column = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        column = (ViewGroup) column.getChildAt(0);
        TextView title = (TextView) column.getChildAt(1);
        TextView message = (TextView) column.getChildAt(2);
        assertEquals("UNEXPECTED ERROR", title.getText().toString());
        assertEquals(app.getColor(R.color.danger), title.getCurrentTextColor());
        // startsWith leaves whatever follows the opening sentence unchecked.
        assertTrue(message.getText().toString().startsWith(app.getString(R.string.app) + " has encountered an unexpected error."));
        assertEquals(app.getColor(R.color.white), message.getCurrentTextColor());
        assertEquals(app.getColor(R.color.dark_bg), ((ColorDrawable) column.getBackground()).getColor());
        // The guard hands the default handler back and ends the app's process.
        assertEquals(androidRuntime, Thread.getDefaultUncaughtExceptionHandler());
        // ShadowProcess only records the kill, so the test JVM keeps running.
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }
}
