package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import net.alrolin.openvpn.OpenVPNBaseActivity;

/**
 * Autostart finish-on-connect around a server warning. Kind 0 is the warning's OK: if the
 * connection came up meanwhile the screen finishes now, otherwise the pending mark is cleared so
 * the connect finishes it. Kind 1 (run) finishes the screen after connecting.
 */
public final class WarningDialogAction implements DialogInterface.OnClickListener, Runnable {
    public final OpenVPNBaseActivity activity;
    public final Context context;
    public final int kind;

    public WarningDialogAction(OpenVPNBaseActivity activity, Context context, int kind) {
        this.activity = activity;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Dismissed before any finish, so the dialog does not outlive its activity.
        dialog.dismiss();
        // With startMode 4 the screen stays open and the mark goes back to 1. Otherwise the screen
        // finishes, unless autostartMode is 1.
        if (activity.startMode == 4) {
            activity.startMode = 1;
        } else if (activity.autostartMode != 1) {
            run();
        }
    }

    @Override
    public void run() {
        activity.finish();
    }
}
