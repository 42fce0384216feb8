/*
 * Passes check changes from a CompoundButton to a TwoStatePreference. kind chooses the concrete
 * class: 0 is CheckBoxPreference, 1 is SwitchPreference and any other value is
 * SwitchPreferenceCompat. callChangeListener lets the preference's listener accept or veto the new
 * state. On acceptance the preference stores it; on veto the button is set back.
 */
package unnamed;

import android.widget.CompoundButton;

import androidx.preference.CheckBoxPreference;
import androidx.preference.SwitchPreference;
import androidx.preference.SwitchPreferenceCompat;
import androidx.preference.TwoStatePreference;

public final class PreferenceCheckedListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Must match the preference's real class, or the cast in onCheckedChanged throws
     * ClassCastException.
     */
    public final int kind;
    public final TwoStatePreference preference;

    public PreferenceCheckedListener(TwoStatePreference preference, int kind) {
        this.kind = kind;
        this.preference = preference;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (kind) {
            case 0:
                CheckBoxPreference checkBoxPreference = (CheckBoxPreference) preference;
                // Example: the user turns the box on (z true) and the listener returns false. The
                // preference stays unchanged, and the button is set back to unchecked.
                if (checkBoxPreference.callChangeListener(Boolean.valueOf(z))) {
                    checkBoxPreference.setChecked(z);
                    return;
                } else {
                    compoundButton.setChecked(!z);
                    return;
                }
            case 1:
                SwitchPreference switchPreference = (SwitchPreference) preference;
                if (switchPreference.callChangeListener(Boolean.valueOf(z))) {
                    switchPreference.setChecked(z);
                    return;
                } else {
                    compoundButton.setChecked(!z);
                    return;
                }
            default:
                SwitchPreferenceCompat switchPreferenceCompat = (SwitchPreferenceCompat) preference;
                if (switchPreferenceCompat.callChangeListener(Boolean.valueOf(z))) {
                    switchPreferenceCompat.setChecked(z);
                } else {
                    compoundButton.setChecked(!z);
                }
        }
    }
}
