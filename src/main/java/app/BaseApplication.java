/*
 * Sets up the process at start: runs the native init, picks a crash reporter from the crash_guard
 * preference, and removes a leftover database file. With crash_guard true, BelveRa shows a crash
 * dialog for activities but not services, carrying the deHasHas identifier as supplemental
 * information. Otherwise the identifier goes to Firebase Crashlytics through a TaskRunner
 * submitted to a BackgroundWorker.
 */
package app;

import android.content.Context;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;

import belvera.android.library.BelveRa;

import java.io.File;

import unnamed.BackgroundWorker;
import unnamed.TaskRunner;

import xyz.eutvpn.app.R;

public class BaseApplication extends android.app.Application {
    @Override
    public final void onCreate() {
        super.onCreate();
        // init is native; the static block below loads its library during class initialization,
        // which completes before onCreate can run.
        init(this);

        if (AppHelper.getPreferences(this).getBoolean("crash_guard", false)) {
            String message = this.getResources().getString(R.string.app) + " has encountered an unexpected error. If the issue persists after clearing the application data, please don't hesitate to contact us at support@helpdesk.example for further assistance.";
            BelveRa.Project project = new BelveRa.Project("YOUR_BELVERA_PROJECT_ID", "YOUR_BELVERA_PROJECT_KEY");
            BelveRa.initialize(this, project);
            BelveRa.getInstance(this).setSupplementalInformation(AppHelper.deHasHas(this))
                .setConfiguration(new BelveRa.Configuration.Builder().setTitle("UNEXPECTED ERROR").setImageResourceId(AppHelper.getAppIconResId(this, this.getString(R.string.drawable))).setTitleColorResourceId(R.color.danger).setBackgroundColorResourceId(R.color.dark_bg).setMessageColorResourceId(R.color.white).setMessage(message).showCrashDialogForActivities(true).showCrashDialogForServices(false).build());
        } else {
            FirebaseCrashlytics instance = FirebaseCrashlytics.getInstance();
            // This is the same identifier the other branch gives BelveRa as supplemental
            // information.
            String identifier = AppHelper.deHasHas(this);
            CrashlyticsCore core = instance.a;
            ((BackgroundWorker) core.o.q).submit(new TaskRunner(7, core, identifier));
        }

        // Checked on every launch; the result of delete is ignored, so a failed delete is simply
        // tried again next time.
        File previousDatabase = getApplicationContext().getDatabasePath("zD0TFk4ue1qyW3rOz2jR6FW3Um1xrAl7");
        if (previousDatabase.exists()) {
            previousDatabase.delete();
        }
    }

    public static native void init(Context context);

    static {
        System.loadLibrary("keys");
    }
}
