package unnamed;

import android.content.DialogInterface;

import app.AppHelper;

import net.alrolin.openvpn.OpenVPNBaseActivity;

/**
 * OK of the what's-new dialog: it is not shown again for this version, and the screen's guide
 * follows when one is pending.
 */
public final class WhatsNewClickListener implements DialogInterface.OnClickListener {
    public final OpenVPNBaseActivity activity;
    public final boolean guidePending;
    public final ConnectionStateListener listener;

    public WhatsNewClickListener(OpenVPNBaseActivity activity, boolean guidePending, ConnectionStateListener listener) {
        this.activity = activity;
        this.guidePending = guidePending;
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The key includes the version name, so each new version shows the dialog once. apply
        // writes in the background.
        activity.vpnPrefs.edit().putBoolean("PKEY_2" + AppHelper.getVersionName(activity), false).apply();
        dialog.dismiss();
        // The guide opens only after this dialog is dismissed, so the two never overlap.
        if (guidePending) {
            listener.showPendingDialog();
        }
    }
}
