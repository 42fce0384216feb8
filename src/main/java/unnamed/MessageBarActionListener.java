/*
 * Handles the message bar's action tap: it dismisses the bar, then opens the system notification
 * settings page for this app.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/** The notifications bar's Enable action (kind 0): opens the app's notification settings. */
public final class MessageBarActionListener implements View.OnClickListener {
    public final int kind;
    public final Snackbar messageBar;
    public final Activity activity;

    public MessageBarActionListener(int kind, Snackbar messageBar, Activity activity) {
        this.kind = kind;
        this.messageBar = messageBar;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        messageBar.dismiss();
        // ACTION_APP_NOTIFICATION_SETTINGS takes the package name through EXTRA_APP_PACKAGE to
        // pick which app's page to show.
        activity.startActivity(new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName()));
    }
}
