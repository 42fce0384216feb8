/*
 * Holds the dependencies it is constructed with and, on each get(), reads a value from each of
 * them and passes the results positionally to a new Service. Most values come from a plain get(),
 * some from typed calls (getScheduler, now, create, version), five are passed on as LazyValue
 * wrappers, and an AppInfo is built here from a context and an app id. Nothing is cached, so every
 * call yields a new Service.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ServiceFactory implements Factory {
  public final ServiceConfig config;
  public final LazyProvider executor;
  public final TrackerSource clock;
  public final Factory pluginProvider;
  public final EventSource eventSource;
  public final LazyProvider sessionProvider;
  public final LazyProvider settingsProvider;
  public final Provider2 contextProvider;
  public final Provider2 appIdProvider;
  public final Provider2 packageNameProvider;
  public final Provider2 buildInfoProvider;
  public final Provider2 locationProvider;
  public final RequestInfo requestInfo;
  public final LazyProvider analyticsProvider;
  public final LazyProvider connectionProvider;
  public final LazyProvider contextSource;
  public final Provider2 storageProvider;
  public final Provider2 loggerProvider;
  public final LazyProvider timerProvider;

  /**
   * Only stores references; no provider is consulted until get(). Several parameters are narrower
   * than their fields (SettingsHolder, VersionSupplier, ContextProvider), which is what the casts
   * back to those types in get() rely on.
   */
  public ServiceFactory(
      ServiceConfig config,
      Provider2 executor,
      TrackerSource clock,
      Factory pluginProvider,
      EventSource eventSource,
      LazyProvider sessionProvider,
      SettingsHolder settingsProvider,
      Provider2 contextProvider,
      Provider2 appIdProvider,
      Provider2 packageNameProvider,
      Provider2 buildInfoProvider,
      Provider2 locationProvider,
      RequestInfo requestInfo,
      Provider2 analyticsProvider,
      VersionSupplier connectionProvider,
      ContextProvider contextSource,
      Provider2 storageProvider,
      Provider2 loggerProvider,
      Provider2 timerProvider) {
    this.config = config;
    this.executor = executor;
    this.clock = clock;
    this.pluginProvider = pluginProvider;
    this.eventSource = eventSource;
    this.sessionProvider = sessionProvider;
    this.settingsProvider = settingsProvider;
    this.contextProvider = contextProvider;
    this.appIdProvider = appIdProvider;
    this.packageNameProvider = packageNameProvider;
    this.buildInfoProvider = buildInfoProvider;
    this.locationProvider = locationProvider;
    this.requestInfo = requestInfo;
    this.analyticsProvider = analyticsProvider;
    this.connectionProvider = connectionProvider;
    this.contextSource = contextSource;
    this.storageProvider = storageProvider;
    this.loggerProvider = loggerProvider;
    this.timerProvider = timerProvider;
  }

  @Override
  public final Object get() {
    Scheduler scheduler1 = config.getScheduler();
    Executor executor1 = (Executor) executor.get();
    Tracker tracker = clock.now();
    Cache cache = (Cache) pluginProvider.get();
    Sampler sampler = eventSource.create();
    Handler handler = (Handler) sessionProvider.get();
    // The store is read from the holder's settings instead of through a provider call, and checked
    // with Preconditions.checkNotNull before the remaining values are fetched.
    Store store = (Store) ((SettingsHolder) settingsProvider).settings.store;
    Preconditions.checkNotNull(store);
    // These five are not fetched here; Provider2.resolve turns each provider into a LazyValue that
    // the Service receives.
    LazyValue lazyContext = Provider2.resolve(contextProvider);
    LazyValue lazyAppId = Provider2.resolve(appIdProvider);
    LazyValue lazyPackageName = Provider2.resolve(packageNameProvider);
    LazyValue lazyBuildInfo = Provider2.resolve(buildInfoProvider);
    LazyValue lazyLocation = Provider2.resolve(locationProvider);
    Context context = ((ContextProvider) requestInfo.contextProvider).get();
    // AppInfo pairs the request's context with the appId of the app info its provider returns.
    String appId = requestInfo.appInfoProvider.get().appId;
    AppInfo appInfo = new AppInfo(context, appId);
    SessionConfig3 sessionConfig = (SessionConfig3) analyticsProvider.get();
    VersionInfo versionInfo = ((VersionSupplier) connectionProvider).version();
    Context sourceContext = ((ContextProvider) contextSource).get();
    Reporter reporter = (Reporter) storageProvider.get();
    DelegatingListener listener = (DelegatingListener) loggerProvider.get();
    TimerHandle timerHandle = (TimerHandle) timerProvider.get();
    // Arguments are positional and several share a type (five LazyValue, two Context), so a
    // swapped pair still compiles; keep this order in step with Service's constructor.
    return new Service(
        scheduler1,
        executor1,
        tracker,
        cache,
        sampler,
        handler,
        store,
        lazyContext,
        lazyAppId,
        lazyPackageName,
        lazyBuildInfo,
        lazyLocation,
        appInfo,
        sessionConfig,
        versionInfo,
        sourceContext,
        reporter,
        listener);
  }
}
