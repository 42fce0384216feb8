package unnamed;

import android.app.ActivityManager;
import android.content.DialogInterface;

import androidx.preference.Preference;

public final class ClearDataClickListener implements DialogInterface.OnClickListener {
    public final Preference preference;
    public final int mode;

    public ClearDataClickListener(Preference preference, int i) {
        this.mode = i;
        this.preference = preference;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.mode;
        if (i2 == 0) {
            ((ActivityManager) this.preference.getContext().getSystemService("activity")).clearApplicationUserData();
        } else if (i2 != 1) {
            ((ActivityManager) this.preference.getContext().getSystemService("activity")).clearApplicationUserData();
        } else {
            ((ActivityManager) this.preference.getContext().getSystemService("activity")).clearApplicationUserData();
        }
    }
}
