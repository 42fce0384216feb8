/*
 * Handles ResourcesActivity's toolbar taps by kind: kind 0 goes back through the back-pressed
 * dispatcher, and every other kind fades the tapped view in and opens an information dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import app.AppHelper;
import app.ResourcesActivity;

/** ResourcesActivity's toolbar: kind 0 the back arrow, kind 1 the info icon explaining resources. */
public final class ToolbarClickListener implements View.OnClickListener {
    public final ResourcesActivity activity;
    public final int kind;

    public ToolbarClickListener(ResourcesActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 0) {
            // Going through the dispatcher lets any enabled back callbacks handle the press first;
            // the return keeps the dialog from opening as well.
            activity.getOnBackPressedDispatcher().onBackPressed();
            return;
        }
        AppHelper.fadeIn(v);
        // The icon is looked up by the app icon's name in the drawable type, and the Ok button's
        // listener is kind 23.
        new AlertDialog.Builder(activity)
                .setTitle("Resources")
                .setIcon(AppHelper.getAppIconResId(activity, "drawable"))
                .setMessage("Resources are the server, payload and gaming app lists the app uses. "
                        + "Check each one for updates here; an update is applied after a restart.")
                .setPositiveButton("Ok", new DialogClickListener(23))
                .show();
    }
}
