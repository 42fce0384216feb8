package unnamed;

import android.content.Context;
import android.widget.Toast;

import app.AppHelper;

/**
 * Ends a timed progress dialog (kind 0): dismisses it, shows the closing message if there is
 * one, and restarts the app so the change takes effect.
 */
public final class DelayedDialogTask implements Runnable {
    public final ProgressDialogFragment dialog;
    public final Context context;
    public final String message;
    public final int kind;

    public DelayedDialogTask(ProgressDialogFragment dialog, Context context, String message, int kind) {
        this.dialog = dialog;
        this.context = context;
        this.message = message;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Dismisses the dialog first, so the toast and restart never run with the dialog still up.
        AppHelper.dismissDialogIfShowing(dialog);
        // A null message skips the toast, but the restart still happens.
        if (message != null) Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        ContextDialogListener.restartApp(context);
    }
}
