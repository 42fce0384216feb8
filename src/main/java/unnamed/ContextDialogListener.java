package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import app.AppHelper;

/** The restart dialog's Restart button (kind 0): starts the app afresh in a new task and ends this process. */
public final class ContextDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Context context;

    public ContextDialogListener(int kind, Context context) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        restartApp(context);
    }

    /** Relaunches the launcher activity as the root of a new task, then exits the process. */
    public static void restartApp(Context context) {
        Intent launcher = AppHelper.createLauncherIntent(context);
        // makeRestartActivityTask clears the task and starts the launcher as its root, so no old
        // activity stays.
        context.startActivity(Intent.makeRestartActivityTask(launcher.getComponent()));
        // Ends this process right after the launch is requested, so the app comes back in a new
        // one.
        Runtime.getRuntime().exit(0);
    }
}
