/*
 * Each change of the listened preference enables or disables the fragment's proxy server
 * preference to match the new value.
 */
package unnamed;

import androidx.preference.Preference;

import hotspot.HotspotPrefs;

/** The hotspot's tethering control switch (kind 6): the proxy server option follows it. */
public final class PreferenceChangeDispatcher implements Preference.OnPreferenceChangeListener {
    public final int kind;
    public final HotspotPrefs.HotspotSettingsFragment fragment;

    public PreferenceChangeDispatcher(int kind, HotspotPrefs.HotspotSettingsFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        // Boolean.TRUE.equals counts a null or non-Boolean value as off, which disables the proxy
        // option.
        fragment.proxyServerPref.setEnabled(Boolean.TRUE.equals(newValue));
        // Returning true lets the switch keep its new value.
        return true;
    }
}
