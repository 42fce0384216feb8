/*
 * Wraps DialogFragment so subclasses build their dialog through a no-argument hook, and callers
 * can query or dismiss it through simple helpers.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/** Dialog fragment whose dialog comes from onCreateDialog() and stays reachable as {@link #dialog}. */
public class BaseDialogFragment extends DialogFragment {
    public Dialog dialog;

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog is kept so isShowing can check it; it stays null until the fragment creates
        // its dialog.
        dialog = onCreateDialog();
        return dialog;
    }

    public Dialog onCreateDialog() {
        // By default, a plain Dialog styled with the fragment's theme.
        return new Dialog(requireContext(), getTheme());
    }

    public void showDialog(FragmentManager manager, String tag) {
        show(manager, tag);
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void setDismissible(boolean dismissible) {
        setCancelable(dismissible);
    }

    public void setDialogCancelable(boolean cancelable) {
        setCancelable(cancelable);
    }

    /**
     * The state-loss variant lets dismissal happen after the host's state has been saved.
     */
    public void dismissDialog(boolean allowStateLoss) {
        if (allowStateLoss) {
            dismissAllowingStateLoss();
        } else {
            dismiss();
        }
    }
}
