package unnamed;

import android.content.Context;

/** The app a service runs for: its context and app id. */
public final class AppInfo {
    public final Context context;
    /**
     * Kept as given; it is not checked for null or empty.
     */
    public final String appId;

    public AppInfo(Context context, String appId) {
        this.context = context;
        this.appId = appId;
    }
}
