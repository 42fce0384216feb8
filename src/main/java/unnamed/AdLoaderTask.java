package unnamed;

import android.content.Context;
import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

/** Loads an ad for a request, with everything it is loaded with. */
public record AdLoaderTask(Executor executor, Context context, WeakReference contextRef, RequestConfig requestConfig, SessionConfig2 sessionConfig, ScheduledExecutorService scheduler, CacheStore cacheStore, AdVersion version, SignalSet signals, TrackerConfig trackerConfig) {
}
