/*
 * One listener class serves several expert preferences, and the kind given at construction picks
 * the behaviour. Change events for kinds 0 to 3 update the preference's summary. Clicks for kind 4
 * open the UI mode screen. Clicks for any other kind show a confirmation dialog whose Clear button
 * passes the fragment and preference to DialogClickHandler.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;

import androidx.preference.Preference;

import app.SystemPreferenceExpert;
import app.UiModeSelectionActivity;

/**
 * The expert settings' listeners: 0 to 3 show the entered value as the summary (a fixed hint
 * when empty); 4 opens the UI mode selection; 5 accepts the maintenance notification choice; 6
 * asks before clearing the imported (OTA) servers.
 */
public final class ExpertPrefClickListener implements Preference.OnPreferenceChangeListener,
        Preference.OnPreferenceClickListener {
    /**
     * Indexed by kind 0 to 3; the entry is shown as the summary when the entered value is blank.
     */
    private static final String[] EMPTY_SUMMARIES = {
            "Default", "Default", "Exclude IP addresses (separated by semicolon)", "Max retries value VPN reconnects"};

    public final SystemPreferenceExpert.ExpertPreferencesFragment fragment;
    public final int kind;

    public ExpertPrefClickListener(SystemPreferenceExpert.ExpertPreferencesFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        if (kind <= 3) {
            // A null value counts as blank and surrounding spaces are dropped, so an entry of only
            // spaces also shows the hint.
            String value = newValue == null ? "" : newValue.toString().trim();
            // Kind 3 takes only digits: "5" is accepted, while "5a" returns false and the
            // preference keeps its old value. A blank value passes and shows the hint.
            if (kind == 3 && !value.isEmpty() && !value.matches("\\d+")) return false;
            preference.setSummary(value.isEmpty() ? EMPTY_SUMMARIES[kind] : value);
        }
        // Kinds above 3 accept every change and leave the summary as it is.
        return true;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        if (kind == 4) {
            fragment.startActivity(new Intent(fragment.requireContext(), UiModeSelectionActivity.class));
        } else {
            new AlertDialog.Builder(fragment.requireContext())
                    .setTitle("Clear OTA servers")
                    .setMessage("Imported servers will be removed and the app restarted.")
                    .setPositiveButton("Clear", new DialogClickHandler(2, fragment, preference))
                    .setNegativeButton("Cancel", null)
                    .show();
        }
        return true;
    }
}
