/*
 * Builds a new, already started HttpQueue for a context on each call.
 */
package unnamed;

import android.content.Context;

/** Makes the app's request queues. */
public final class HttpClient {
    private HttpClient() {
    }

    public static HttpQueue newQueue(Context context) {
        // Uses the application context when there is one, else the given context.
        return new HttpQueue(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }
}
