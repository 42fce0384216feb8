/*
 * Runs one of three activity actions, chosen by the kind fixed at construction, no matter which
 * button the dialog reports.
 */
package unnamed;

import android.content.DialogInterface;

import net.alrolin.openvpn.OpenVPNExpertClientActivity;

/**
 * Buttons of the busy-server notice: 0 connects anyway, 1 opens VIP access, 2 syncs the VIP
 * credits.
 */
public final class DialogClickListener2 implements DialogInterface.OnClickListener {
    public final OpenVPNExpertClientActivity activity;
    public final int kind;

    public DialogClickListener2(OpenVPNExpertClientActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                activity.showAccountDialog(false);
                break;
            case 1:
                activity.openVipAccess();
                break;
            // Any kind other than 0 or 1 lands here and syncs with the stored PKEY_25 value, or
            // with 0 when none is saved.
            default:
                new CreditsSyncTask(activity, 0, activity.vpnPrefs.getLong("PKEY_25", 0L), true, true).execute();
                break;
        }
    }
}
