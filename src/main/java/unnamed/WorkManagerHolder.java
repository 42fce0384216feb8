package unnamed;

import android.content.Context;

/** The app's one work manager state; retryState is the RetryState once work scheduling has started. */
public final class WorkManagerHolder {
    private static WorkManagerHolder instance;

    public final Context context;
    public volatile Object retryState;

    private WorkManagerHolder(Context context) {
        this.context = context;
    }

    /**
     * Later calls ignore their context and return the first instance.
     */
    public static synchronized WorkManagerHolder get(Context context) {
        if (instance == null) {
            // The application context is kept so the singleton does not hold on to an activity.
            // The given context is used when there is none.
            Context app = context.getApplicationContext();
            instance = new WorkManagerHolder(app != null ? app : context);
        }
        return instance;
    }
}
