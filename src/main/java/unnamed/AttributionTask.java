package unnamed;

import android.content.Context;

/** Attribution reporting work for an app context; its failures are logged by TaskRunnable. */
public final class AttributionTask {
    /**
     * Stored as passed; the constructor does not narrow it to the application context.
     */
    public final Context context;

    public AttributionTask(Context context) {
        this.context = context;
    }
}
