package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.PowerManager;
import android.provider.Settings;

import androidx.preference.Preference;

import app.SystemPreferenceBasic;
import app.SystemPreferenceExpert;

/**
 * The "improve connection stability" switch (kind 6 basic, 7 expert). Turning it on asks the
 * system to stop optimizing the app's battery use; turning it off opens the battery optimization
 * settings. The switch itself is set from the system's answer, not from the tap.
 */
public final class BatteryCheckListener implements Preference.OnPreferenceChangeListener {
    public final BasePreferenceFragment fragment;
    public final PowerManager powerManager;
    public final String packageName;
    public final int kind;

    public BatteryCheckListener(BasePreferenceFragment fragment, PowerManager powerManager, String packageName, int kind) {
        this.fragment = fragment;
        this.powerManager = powerManager;
        this.packageName = packageName;
        this.kind = kind;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        if (Boolean.TRUE.equals(newValue)) {
            // Already exempt: accept the change at once and show no request.
            if (powerManager.isIgnoringBatteryOptimizations(packageName)) return true;
            Intent request = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS,
                    Uri.parse("package:" + packageName));
            // Kind 6 uses the basic fragment's launcher and any other kind the expert one. The
            // fragment must be of the matching type or the cast throws.
            DelegatingCallback launcher = kind == 6
                    ? ((SystemPreferenceBasic.BasicPreferencesFragment) fragment).activityResultLauncher
                    : ((SystemPreferenceExpert.ExpertPreferencesFragment) fragment).activityResultLauncher;
            // Launched through the fragment's registered launcher so that the system's answer
            // comes back to that fragment.
            launcher.restoreState(request);
        } else {
            fragment.startActivity(new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS));
        }
        // False keeps the stored value unchanged. The switch changes only when the system's answer
        // is handled.
        return false;
    }
}
