// Stand-in for the ads SDK's web view signal generator: a warm-up is only counted.
package unnamed;

import android.content.Context;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Generates ad signals through a warmed-up web view. No ads engine is bundled, so a warm-up
 * attempt is only counted.
 */
public final class SignalGenerator {
    public final Context context;
    public final AtomicInteger attempts = new AtomicInteger();
    public final AtomicBoolean warmedUp = new AtomicBoolean();

    public SignalGenerator(Context context) {
        this.context = context;
    }

    public void retryWarmup() {
        attempts.incrementAndGet();
    }
}
