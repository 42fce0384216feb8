/*
 * Handles a dialog button for one of two dialogs. Kind 0 toggles the connection's pause through
 * the listener, and any other kind starts a purchase task for the stored purchase. In both cases
 * the dialog is dismissed afterwards.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import app.RemoveAdsUnlockPro;

/**
 * Dialog buttons by kind: 0 pauses or resumes the connection from the disconnect dialog, 2 records
 * a found purchase again (restore).
 */
public final class PauseClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    /**
     * owner, state and target hold different types depending on the constructor; onClick casts
     * them back by kind, so kind must match the constructor that was used.
     */
    public final Object owner;
    public final Object state;
    public final Object target;

    public PauseClickListener(Context activity, ServiceStatus status, ConnectionStateListener listener, int kind) {
        this.kind = kind;
        this.owner = activity;
        this.state = status;
        this.target = listener;
    }

    public PauseClickListener(RemoveAdsUnlockPro screen, Context context, Purchase purchase, int kind) {
        this.kind = kind;
        this.owner = context;
        this.state = purchase;
        this.target = screen;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (kind == 0) {
            // A null status passes 0 to togglePause.
            ServiceStatus status = (ServiceStatus) state;
            ((ConnectionStateListener) target).togglePause(status != null ? status.statusRes : 0);
        } else {
            // Starts the task with the context, the screen, the purchase's a value and true.
            new PurchaseTask((Context) owner, target, ((Purchase) state).a, true).start();
        }
        // Dismissed after either action.
        dialog.dismiss();
    }
}
