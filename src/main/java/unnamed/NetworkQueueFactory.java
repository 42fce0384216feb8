package unnamed;

import android.content.Context;

/** Makes the named, reusable request queues kept in RequestQueues. */
public final class NetworkQueueFactory {
    private NetworkQueueFactory() {
    }

    public static NetworkQueue create(Context context) {
        // Uses the application context so a long-lived queue does not hold an activity, and falls
        // back to context when it is null.
        return new NetworkQueue(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }
}
