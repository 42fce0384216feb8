package unnamed;

import android.content.res.Resources;
import android.util.TypedValue;

import app.MainActivity;

import xyz.eutvpn.app.R;

/**
 * The Android 12+ splash: the system draws the splash itself, so installing it only switches the
 * activity to its post-splash theme.
 */
public final class SplashScreenHandler extends MultiRoleAdapter {

    public SplashScreenHandler(MainActivity activity) {
        super(15, activity);
    }

    @Override
    public void applySplashTheme() {
        MainActivity activity = (MainActivity) this.target;
        Resources.Theme theme = activity.getTheme();
        TypedValue value = new TypedValue();
        // Both checks matter: an unresolved attribute or a resource id of 0 leaves the current
        // theme in place.
        if (theme.resolveAttribute(R.attr.postSplashScreenTheme, value, true) && value.resourceId != 0) {
            activity.setTheme(value.resourceId);
        }
    }
}
