package unnamed;

import android.app.AlertDialog;

import net.alrolin.openvpn.OpenVPNBaseActivity;
import net.alrolin.openvpn.OpenVPNBasicClientActivity;
import net.alrolin.openvpn.OpenVPNExpertClientActivity;

import xyz.eutvpn.app.R;

/**
 * What a client screen does with fresh server health (kind 0): the server list and the selected
 * server's details are rebuilt, and a sleeping selected server is announced when dialogs are on.
 */
public final class ConnectCallback {
    public final OpenVPNBaseActivity activity;
    public final int kind;

    public ConnectCallback(OpenVPNBaseActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    /**
     * kind is not checked here.
     */
    public void onHealthLoaded(ConnectTask task) {
        // A finishing activity gets neither the refresh nor the dialog.
        if (activity.isFinishing()) {
            return;
        }
        // Only the two client screens refresh; any other activity goes straight to the dialog
        // check.
        if (activity instanceof OpenVPNBasicClientActivity basic) {
            basic.refreshServerList();
            basic.showServerDetails();
        } else if (activity instanceof OpenVPNExpertClientActivity expert) {
            expert.refreshServers();
        }
        // Reads the server_sleeping value ConnectTask.onFinished just wrote; the dialog appears
        // only for a task made with showDialogs.
        if (task.showDialogs && activity.vpnPrefs.getBoolean("server_sleeping", false)) {
            new AlertDialog.Builder(activity)
                    .setTitle(R.string.notice)
                    .setMessage(activity.getServerDisplayName() + " is sleeping now. Please choose another server.")
                    .setPositiveButton(R.string.okay_btn, null)
                    .show();
        }
    }
}
