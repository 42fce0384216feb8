package unnamed;

import android.content.DialogInterface;

import net.alrolin.openvpn.OpenVPNBaseActivity;

/**
 * Buttons of the exit dialog: kind 1 closes the app's task, kind 2 only minimizes it.
 */
public final class ExitDialogListener implements DialogInterface.OnClickListener {
    public final OpenVPNBaseActivity activity;
    public final int kind;

    public ExitDialogListener(OpenVPNBaseActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Dismissed before leaving, so no dialog window is left showing.
        dialog.dismiss();
        if (kind == 1) {
            activity.finishAndRemoveTask();
        } else {
            activity.moveTaskToBack(true);
        }
    }
}
