/*
 * Holds eighteen parts of a service, each stored exactly as passed to the one constructor and
 * never changed after. Five of them (context, appId, packageName, buildInfo and location) are
 * LazyValue wrappers, not the values themselves, while sourceContext is a plain Android Context.
 * No argument is checked, so a null is kept as it is.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

/** A service built by ServiceFactory from all the parts its providers supply. */
public final class Service {
    public final Scheduler scheduler;
    public final Executor executor;
    public final Tracker tracker;
    public final Cache cache;
    public final Sampler sampler;
    public final Handler handler;
    public final Store store;
    /**
     * A LazyValue, distinct from the Android Context held in sourceContext.
     */
    public final LazyValue context;
    public final LazyValue appId;
    public final LazyValue packageName;
    public final LazyValue buildInfo;
    public final LazyValue location;
    public final AppInfo appInfo;
    public final SessionConfig3 sessionConfig;
    public final VersionInfo versionInfo;
    public final Context sourceContext;
    public final Reporter reporter;
    public final DelegatingListener listener;

    /**
     * Arguments are positional and several share a type, such as five LazyValues in a row.
     * Swapping two of them still compiles and fails only when the value is used.
     */
    public Service(Scheduler scheduler, Executor executor, Tracker tracker, Cache cache, Sampler sampler, Handler handler, Store store,
            LazyValue context, LazyValue appId, LazyValue packageName, LazyValue buildInfo, LazyValue location, AppInfo appInfo,
            SessionConfig3 sessionConfig, VersionInfo versionInfo, Context sourceContext, Reporter reporter, DelegatingListener listener) {
        this.scheduler = scheduler;
        this.executor = executor;
        this.tracker = tracker;
        this.cache = cache;
        this.sampler = sampler;
        this.handler = handler;
        this.store = store;
        this.context = context;
        this.appId = appId;
        this.packageName = packageName;
        this.buildInfo = buildInfo;
        this.location = location;
        this.appInfo = appInfo;
        this.sessionConfig = sessionConfig;
        this.versionInfo = versionInfo;
        this.sourceContext = sourceContext;
        this.reporter = reporter;
        this.listener = listener;
    }
}
