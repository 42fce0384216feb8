/*
 * Callback run when a battery-optimization request returns. It ignores the result beyond casting
 * it, and sets the expert fragment's stability switch from whether PowerManager currently exempts
 * this app's package.
 */
package app;

import android.content.Context;
import android.os.PowerManager;

import unnamed.BatteryRequestResult;
import unnamed.ResultCallback;

public final class BatteryWhitelistExpert implements ResultCallback {
    public final SystemPreferenceExpert.ExpertPreferencesFragment host;

    public BatteryWhitelistExpert(SystemPreferenceExpert.ExpertPreferencesFragment host) {
        this.host = host;
    }

    @Override
    public final void onResult(Object enable) {
        // The cast throws ClassCastException if the caller passes anything other than a
        // BatteryRequestResult.
        BatteryRequestResult result = (BatteryRequestResult) enable;
        String pkgName = host.requireContext().getPackageName();
        PowerManager pm = (PowerManager) host.requireContext().getSystemService(Context.POWER_SERVICE);
        // The state is read again from the system rather than from the result, so the switch
        // matches the real exemption.
        boolean isIgnoringBatteryOptimizations = pm.isIgnoringBatteryOptimizations(pkgName);
        host.improveStabilityPref.setChecked(isIgnoringBatteryOptimizations);
    }
}
