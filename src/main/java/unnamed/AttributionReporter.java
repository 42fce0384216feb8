/*
 * Two lazily created, lock-guarded singletons share this reporting code: getInstance logs each
 * failure, and getSampledInstance logs one in every hundred, counted separately per instance.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

/** Reports attribution errors: every one, or (the sampled instance) one in a hundred. */
public final class AttributionReporter {
    private static final int SAMPLE_RATE = 100;

    private static AttributionReporter instance;
    private static AttributionReporter sampledInstance;

    public final Context context;
    public final int sampleRate;
    private int count;

    private AttributionReporter(Context context, int sampleRate) {
        this.context = context;
        this.sampleRate = sampleRate;
    }

    public static synchronized AttributionReporter getInstance(Context context) {
        if (instance == null) {
            // The application context is kept, so the context passed on any later call is ignored.
            instance = new AttributionReporter(context.getApplicationContext(), 1);
        }
        return instance;
    }

    public static synchronized AttributionReporter getSampledInstance(Context context) {
        if (sampledInstance == null) {
            sampledInstance = new AttributionReporter(context.getApplicationContext(), SAMPLE_RATE);
        }
        return sampledInstance;
    }

    public synchronized void log(String tag, Throwable failure) {
        // With sampleRate 100, the calls numbered 0, 100 and 200 log and the 99 between each are
        // dropped; with 1, every call logs.
        if (count++ % sampleRate == 0) {
            Log.w(tag, "Attribution reporting failed", failure);
        }
    }
}
