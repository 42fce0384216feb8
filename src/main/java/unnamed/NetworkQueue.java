package unnamed;

import android.content.Context;

/** A request queue kept under a name in RequestQueues and reused by later requests. */
public final class NetworkQueue extends HttpQueue {
    /**
     * Keeps the context given; the factory passes the application context when there is one.
     */
    public NetworkQueue(Context context) {
        super(context);
    }
}
