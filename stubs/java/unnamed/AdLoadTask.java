// Stand-in for the ads SDK's engine ad load: it fails, as no engine is bundled.
package unnamed;

import android.content.Context;
import java.util.concurrent.Callable;

/** Loads an ad for a session, new or from the cache. */
public final class AdLoadTask implements Callable<Object> {
    public final SessionConfig3 sessionConfig;
    public final Context context;
    /** 1 takes the ad from the cache, 0 loads a new one. */
    public final int kind;

    public AdLoadTask(SessionConfig3 sessionConfig, Context context, int kind) {
        this.sessionConfig = sessionConfig;
        this.context = context;
        this.kind = kind;
    }

    /** No ads engine is bundled, so there is no ad to load or to take from the cache. */
    @Override
    public Object call() {
        throw new IllegalStateException("No ad loaded: no ads engine is bundled");
    }
}
