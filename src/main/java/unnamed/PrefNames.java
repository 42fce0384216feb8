package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Names of the app's preference files. The settings screens, the UI mode and the screen
 * orientation all live in the default file, "<package>_preferences".
 */
public final class PrefNames {
    private PrefNames() {
    }

    public static String getDefaultName(Context context) {
        // For the package com.example.app this gives "com.example.app_preferences", the default
        // preferences file.
        return context.getPackageName() + "_preferences";
    }

    /**
     * getName, prefsFileName and getPrefName all return this same name.
     */
    public static String getName(Context context) {
        return getDefaultName(context);
    }

    public static String prefsFileName(Context context) {
        return getDefaultName(context);
    }

    public static String getPrefName(Context context) {
        return getDefaultName(context);
    }

    public static SharedPreferences getDefault(Context context) {
        return context.getSharedPreferences(getDefaultName(context), Context.MODE_PRIVATE);
    }
}
