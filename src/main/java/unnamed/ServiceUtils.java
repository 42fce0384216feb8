/*
 * Checks whether the package com.google.android.gms is installed and enabled, using the package
 * manager's application info.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

/** Whether the Play services app is installed and enabled. */
public final class ServiceUtils {
    private ServiceUtils() {
    }

    public static boolean isAvailable(Context context) {
        try {
            return context.getPackageManager().getApplicationInfo("com.google.android.gms", 0).enabled;
        } catch (PackageManager.NameNotFoundException e) {
            // A package that is not installed throws NameNotFoundException, which counts as
            // unavailable.
            return false;
        }
    }
}
