// Stand-in for Play Core's in-app update client: no update is ever available.
package unnamed;

import android.content.Context;

/**
 * Client of the Play in-app update service. This build has no Play Store: every check reports that
 * no update is available. The registry keeps the install-state listeners the screens register.
 */
public final class ReviewServiceClient implements xk4 {
    public static final int UPDATE_NOT_AVAILABLE = 1;
    public static final int UPDATE_AVAILABLE = 2;
    public static final int UPDATE_IN_PROGRESS = 3;

    public final Context context;
    /** The update service; it stays unconnected, as there is no Play Store to bind. */
    public final UpdateService service = new UpdateService();

    /** No media-content callbacks go through the update client. */
    public final ListenerRegistry listenerRegistry = listener -> {
    };

    public ReviewServiceClient(Context context) {
        this.context = context;
    }

    /** Completes with the update availability. */
    public AsyncResult fetchInfo() {
        // Always UPDATE_NOT_AVAILABLE; Play Core would ask the Play Store.
        return AsyncResult.succeeded(UPDATE_NOT_AVAILABLE);
    }
}
