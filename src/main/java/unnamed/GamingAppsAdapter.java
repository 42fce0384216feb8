package unnamed;

import android.content.Context;

import java.util.List;

/** The supported gaming apps, listed and filtered like any {name, package} app list. */
public final class GamingAppsAdapter extends BlacklistedAppsAdapter {
    public GamingAppsAdapter(Context context, List<Object> apps) {
        // Adds nothing; listing and filtering come from BlacklistedAppsAdapter.
        super(context, apps);
    }
}
