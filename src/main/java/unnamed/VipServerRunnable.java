package unnamed;

import android.app.AlertDialog;

import java.io.Serializable;

import net.alrolin.openvpn.OpenVPNBasicClientActivity;

import xyz.eutvpn.app.R;

/**
 * Kind 0: a VIP server was picked without VIP time, so the screen offers VIP access and otherwise
 * goes back to the given server. Kind 2: hands a result code and data to the encoder's listener.
 */
public final class VipServerRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final int code;
    public final Serializable data;

    /**
     * fallbackServer is saved again when the user cancels instead of unlocking VIP.
     */
    public VipServerRunnable(OpenVPNBasicClientActivity activity, OpenVPNBasicClientActivity context, int fallbackServer) {
        this.kind = 0;
        this.target = activity;
        this.code = fallbackServer;
        this.data = null;
    }

    /**
     * Pass kind 2 here. run treats any other kind as the dialog case and casts target to the
     * activity.
     */
    public VipServerRunnable(JsonStreamEncoder encoder, int code, Serializable data, int kind) {
        this.kind = kind;
        this.target = encoder;
        this.code = code;
        this.data = data;
    }

    @Override
    public void run() {
        if (kind == 2) {
            ((EventListener) ((JsonStreamEncoder) target).encodingContext).onEvent(code, data);
            return;
        }
        OpenVPNBasicClientActivity activity = (OpenVPNBasicClientActivity) target;
        // The dialog is not cancelable, so back cannot dismiss it and the user must choose unlock
        // or cancel.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.notice)
                .setMessage("This is a VIP server. Get VIP access to connect to it.")
                .setPositiveButton(R.string.unlock_vip_btn, (dialog, which) -> activity.openVipAccess())
                .setNegativeButton(R.string.cancel_btn, (dialog, which) -> {
                    activity.saveServer(code);
                    activity.showServerDetails();
                })
                .setCancelable(false)
                .show();
    }
}
