// Stand-in for the downloadable emoji font (Play services' font provider): every load fails.
package unnamed;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * Loads the emoji metadata from a downloadable font, on the executor handed to it. This build has
 * no font provider, so every load reports that failure.
 */
public final class FontLoader implements MetadataLoader {
    public final Object lock = new Object();
    public ThreadPoolExecutor executor;

    @Override
    public void load(LoaderCallback callback) {
        // Every load fails; a font provider would supply the emoji font.
        Runnable report = () -> callback.onFailure(new IllegalStateException("No emoji font provider available."));
        ThreadPoolExecutor runOn;
        synchronized (lock) {
            runOn = executor;
        }
        if (runOn != null) runOn.execute(report);
        else report.run();
    }
}
