// Stand-in for Play services' availability dialogs: no error has a resolution dialog.
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

/**
 * Checks for the Play services app and shows its error dialogs. Play services is not part of
 * this app, so no error has a resolution dialog.
 */
public final class ApiAvailability {

    /** The dialog that resolves errorCode, or null when there is none to offer. */
    public Dialog getErrorDialog(int errorCode, Activity activity, DialogInterface.OnCancelListener cancelListener) {
        // Always null, so showErrorDialog always returns false; Play services gives a dialog for
        // resolvable errors.
        return null;
    }

    /** Shows the resolution dialog for errorCode; false when there is none. */
    public boolean showErrorDialog(Activity activity, ApiClient client, int errorCode, DialogInterface.OnCancelListener cancelListener) {
        Dialog dialog = getErrorDialog(errorCode, activity, cancelListener);
        if (dialog == null) {
            return false;
        }
        showDialogFragment(activity, dialog, "GooglePlayServicesErrorDialog", cancelListener);
        return true;
    }

    /** Shows dialog for activity; tag names it, the listener hears when it is cancelled. */
    public static void showDialogFragment(Activity activity, Dialog dialog, String tag, DialogInterface.OnCancelListener cancelListener) {
        if (activity.isFinishing()) {
            return;
        }
        dialog.setOnCancelListener(cancelListener);
        dialog.show();
    }
}
