/*
 * One listener type serves several settings: change events set a DNS summary and click events open
 * the UI mode screen, and which callback fires decides the behaviour.
 */
package unnamed;

import android.content.Intent;

import androidx.preference.Preference;

import app.SystemPreferenceBasic;
import app.UiModeSelectionActivity;

/**
 * The basic settings' listeners: 0 and 1 show a custom DNS server as its summary ("Default" when
 * empty); 2 opens the UI mode selection.
 */
public final class BasicPrefClickListener implements Preference.OnPreferenceChangeListener,
        Preference.OnPreferenceClickListener {
    public final SystemPreferenceBasic.BasicPreferencesFragment fragment;
    public final int kind;

    public BasicPrefClickListener(SystemPreferenceBasic.BasicPreferencesFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        String value = newValue == null ? "" : newValue.toString().trim();
        // For example, null or "  " shows "Default", while " abc " shows "abc".
        preference.setSummary(value.isEmpty() ? "Default" : value);
        // Returning true lets the preference store the new value as given, untrimmed.
        return true;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        fragment.startActivity(new Intent(fragment.requireContext(), UiModeSelectionActivity.class));
        // Returning true marks the click as handled.
        return true;
    }
}
