/*
 * Dialog click handler that wipes the application's user data through the system ActivityManager,
 * reached from the context of a settings preference.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.DialogInterface;

import androidx.preference.Preference;

public final class ClearDataClickListener implements DialogInterface.OnClickListener {
    public final Preference preference;
    public final int mode;

    public ClearDataClickListener(Preference preference, int mode) {
        this.mode = mode;
        this.preference = preference;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Every branch makes the same call, so any mode value, 0, 1 or other, ends in
        // clearApplicationUserData; the which argument, the button that was pressed, is never
        // read.
        int mode = this.mode;
        if (mode == 0) {
            ((ActivityManager) this.preference.getContext().getSystemService("activity")).clearApplicationUserData();
        } else if (mode != 1) {
            ((ActivityManager) this.preference.getContext().getSystemService("activity")).clearApplicationUserData();
        } else {
            ((ActivityManager) this.preference.getContext().getSystemService("activity")).clearApplicationUserData();
        }
    }
}
