package unnamed;

import android.app.Activity;

import java.util.Map;
import java.util.WeakHashMap;

/** Keeps the splash icon chosen for an activity on versions without the platform splash screen. */
public final class SplashCompat {
    /**
     * Weak keys, so an activity dropped elsewhere is not kept alive by this map.
     */
    private static final Map<Activity, Integer> ICONS = new WeakHashMap<>();

    private SplashCompat() {
    }

    public static synchronized void setIcon(Activity activity, int iconResId) {
        ICONS.put(activity, iconResId);
    }

    public static synchronized int getIcon(Activity activity) {
        Integer icon = ICONS.get(activity);
        // 0 means no icon was set for this activity.
        return icon == null ? 0 : icon;
    }
}
