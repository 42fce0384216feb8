/*
 * A Factory whose get() builds one of six objects, chosen by switchId. Each constructor sets
 * switchId and fills the same nine provider fields, but with a different role for each field.
 * get() casts every field back to the class its case expects and queries the providers in a fixed
 * order. Field names do not match their role in every case; for example, clockProvider supplies
 * the AdVersion in case 0. Each get() call queries the providers again.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;

public final class ProviderFactory implements Factory {

    // Selects which object get() builds; fixed by the constructor used.
    public final int switchId;
    /**
     * Every constructor passes a Provider2 for executorProvider and dataProvider. The seven
     * ObjectProvider fields get different provider classes depending on the constructor.
     */
    public final Provider2 executorProvider;
    public final ObjectProvider contextProvider;
    public final ObjectProvider signalProvider;
    public final Provider2 dataProvider;
    public final ObjectProvider schedulerProvider;
    public final ObjectProvider configProvider;
    public final ObjectProvider clockProvider;
    public final ObjectProvider setProvider;
    public final ObjectProvider loaderProvider;

    /**
     * switchId 0: get() builds an AdRequestBuilder2. Here clockProvider supplies the AdVersion,
     * and the clock comes from the static ClockSource2.clock().
     */
    public ProviderFactory(ContextProvider contextProvider,
            Provider2 executorProvider,
            Provider2 dataProvider,
            AdVersionProvider clockProvider,
            ClockSource2 clockSource,
            Provider2 schedulerProvider,
            Provider2 configProvider,
            Provider2 loaderProvider,
            Provider2 signalProvider,
            Provider2 setProvider) {
        switchId = 0;
        this.contextProvider = contextProvider;
        this.executorProvider = executorProvider;
        this.dataProvider = dataProvider;
        this.clockProvider = clockProvider;
        this.schedulerProvider = schedulerProvider;
        this.configProvider = configProvider;
        this.loaderProvider = loaderProvider;
        this.signalProvider = signalProvider;
        this.setProvider = setProvider;
    }

    /**
     * switchId 2: get() builds a BannerAd. contextProvider, configProvider and loaderProvider are
     * ValueProviders, and get() casts them back to read the context, ad unit id and string.
     * signalProvider supplies the AdVersion.
     */
    public ProviderFactory(ValueProvider contextProvider,
            ValueProvider configProvider,
            ValueProvider loaderProvider,
            Provider2 executorProvider,
            Provider2 dataProvider,
            Provider2 schedulerProvider,
            AdVersionProvider signalProvider,
            Provider2 setProvider,
            Provider2 clockProvider) {
        switchId = 2;
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.loaderProvider = loaderProvider;
        this.executorProvider = executorProvider;
        this.dataProvider = dataProvider;
        this.schedulerProvider = schedulerProvider;
        this.signalProvider = signalProvider;
        this.setProvider = setProvider;
        this.clockProvider = clockProvider;
    }

    /**
     * switchId 1: get() builds an AdLoaderTask. signalProvider is an ApplicationState read for its
     * context reference, and setProvider is a SetProviderFactory whose source set is wrapped in a
     * SignalSet.
     */
    public ProviderFactory(Provider2 executorProvider,
            ContextProvider contextProvider,
            ApplicationState signalProvider,
            Provider2 dataProvider,
            Provider2 schedulerProvider,
            Provider2 configProvider,
            AdVersionProvider clockProvider,
            SetProviderFactory setProvider,
            Provider2 loaderProvider) {
        switchId = 1;
        this.executorProvider = executorProvider;
        this.contextProvider = contextProvider;
        this.signalProvider = signalProvider;
        this.dataProvider = dataProvider;
        this.schedulerProvider = schedulerProvider;
        this.configProvider = configProvider;
        this.clockProvider = clockProvider;
        this.setProvider = setProvider;
        this.loaderProvider = loaderProvider;
    }

    /**
     * switchId 4: get() builds a SyncTask. contextProvider supplies the AdVersion, loaderProvider
     * the context, and schedulerProvider the ServiceBinding for the package name. signalProvider
     * is a BindingHolder whose parser is read directly.
     */
    public ProviderFactory(Provider2 executorProvider,
            ObjectProvider contextProvider,
            ServiceBinding schedulerProvider,
            ObjectProvider configProvider,
            ObjectProvider loaderProvider,
            BindingHolder signalProvider,
            Provider2 dataProvider,
            ObjectProvider setProvider,
            ObjectProvider clockProvider) {
        switchId = 4;
        this.executorProvider = executorProvider;
        this.contextProvider = contextProvider;
        this.schedulerProvider = schedulerProvider;
        this.configProvider = configProvider;
        this.loaderProvider = loaderProvider;
        this.signalProvider = signalProvider;
        this.dataProvider = dataProvider;
        this.setProvider = setProvider;
        this.clockProvider = clockProvider;
    }

    /**
     * switchId 5 matches no case in get(), so the default branch builds a DiskCache.
     * contextProvider is a ValueProvider that supplies the ExecutorService.
     */
    public ProviderFactory(Provider2 executorProvider,
            Provider2 dataProvider,
            Provider2 schedulerProvider,
            Provider2 configProvider,
            Provider2 loaderProvider,
            Provider2 signalProvider,
            Provider2 setProvider,
            ValueProvider contextProvider,
            Provider2 clockProvider) {
        switchId = 5;
        this.executorProvider = executorProvider;
        this.dataProvider = dataProvider;
        this.schedulerProvider = schedulerProvider;
        this.configProvider = configProvider;
        this.loaderProvider = loaderProvider;
        this.signalProvider = signalProvider;
        this.setProvider = setProvider;
        this.contextProvider = contextProvider;
        this.clockProvider = clockProvider;
    }

    /**
     * switchId 3: get() builds a FileUploader. configProvider is the ServiceBinding for the
     * package name, and signalProvider is an AdSettingsHolder that supplies the upload settings.
     */
    public ProviderFactory(ObjectProvider contextProvider,
            ServiceBinding configProvider,
            ObjectProvider loaderProvider,
            Provider2 executorProvider,
            Provider2 dataProvider,
            AdSettingsHolder signalProvider,
            Provider2 schedulerProvider,
            ObjectProvider setProvider,
            ObjectProvider clockProvider) {
        switchId = 3;
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.loaderProvider = loaderProvider;
        this.executorProvider = executorProvider;
        this.dataProvider = dataProvider;
        this.signalProvider = signalProvider;
        this.schedulerProvider = schedulerProvider;
        this.setProvider = setProvider;
        this.clockProvider = clockProvider;
    }

    @Override
    public final Object get() {
        // Each case casts fields to the classes its constructor receives. A factory built one way
        // cannot serve another case without a ClassCastException.
        switch (switchId) {
            case 0: {
                // Case 0 queries the providers in argument order for AdRequestBuilder2. Only the
                // clock skips the fields.
                Context context = ((ContextProvider) contextProvider).context();
                Executor executor = (Executor) executorProvider.get();
                SessionConfig3 sessionConfig = (SessionConfig3) dataProvider.get();
                AdVersion version = ((AdVersionProvider) clockProvider).version();
                Clock clock = ClockSource2.clock();
                EventRouter eventRouter = (EventRouter) schedulerProvider.get();
                SessionManager sessionManager = (SessionManager) configProvider.get();
                NetworkClient networkClient = (NetworkClient) loaderProvider.get();
                LogSink logSink = (LogSink) signalProvider.get();
                MetricsReporter metricsReporter = (MetricsReporter) setProvider.get();
                return new AdRequestBuilder2(context, executor, sessionConfig, version, clock,
                        eventRouter, sessionManager, networkClient, logSink, metricsReporter);
            }
            case 1: {
                Executor executor = (Executor) executorProvider.get();
                Context context = ((ContextProvider) contextProvider).context();
                // The context reference is read from the application object held by the
                // ApplicationState and goes through ProvisionChecks.checkNotNull before use.
                WeakReference contextRef = ((ApplicationState) signalProvider).app.contextRef;
                ProvisionChecks.checkNotNull(contextRef);
                // The request config comes from the static RequestConfigs.shared, not from any of
                // the nine fields.
                RequestConfig requestConfig = RequestConfigs.shared;
                ProvisionChecks.checkNotNull(requestConfig);
                SessionConfig2 sessionConfig = (SessionConfig2) dataProvider.get();
                ScheduledExecutorService scheduler = (ScheduledExecutorService) schedulerProvider.get();
                CacheStore cacheStore = (CacheStore) configProvider.get();
                AdVersion version = ((AdVersionProvider) clockProvider).version();
                // A new SignalSet wraps the source's set on every get() call.
                Set signals = ((SetProviderFactory) setProvider).source.get();
                SignalSet signalSet = new SignalSet(signals);
                TrackerConfig trackerConfig = (TrackerConfig) loaderProvider.get();
                return new AdLoaderTask(executor, context, contextRef, requestConfig, sessionConfig,
                        scheduler, cacheStore, version, signalSet, trackerConfig);
            }
            case 2: {
                Context context = (Context) ((ValueProvider) contextProvider).get();
                AdUnitId adUnitId = (AdUnitId) ((ValueProvider) configProvider).get();
                String str = (String) ((ValueProvider) loaderProvider).get();
                AdFormatConfig formatConfig = (AdFormatConfig) executorProvider.get();
                AdSizeConfig sizeConfig = (AdSizeConfig) dataProvider.get();
                AdEventListener eventListener = (AdEventListener) schedulerProvider.get();
                AdVersion version = ((AdVersionProvider) signalProvider).version();
                SessionConfig3 sessionConfig = (SessionConfig3) setProvider.get();
                NetworkClient networkClient = (NetworkClient) clockProvider.get();
                return new BannerAd(context, adUnitId, str, formatConfig, sizeConfig, eventListener,
                        version, sessionConfig, networkClient);
            }
            case 3: {
                Context context = ((ContextProvider) contextProvider).context();
                // The package name is reached through the binding's connection and its config.
                // Case 4 uses the same path through schedulerProvider.
                String packageName = ((ConnectionInfo) ((ServiceBinding) configProvider).connection.get()).config.packageName;
                ProvisionChecks.checkNotNull(packageName);
                String str = (String) loaderProvider.get();
                ConnectionInfo connectionInfo = (ConnectionInfo) executorProvider.get();
                PrefStore prefStore = (PrefStore) dataProvider.get();
                UploadSettings uploadSettings = ((AdSettingsHolder) signalProvider).settings();
                Logger2 logger = (Logger2) schedulerProvider.get();
                Timer timer = (Timer) setProvider.get();
                // The cast unboxes to long, so a null from clockProvider throws
                // NullPointerException.
                long longValue = (Long) clockProvider.get();
                return new FileUploader(context, packageName, str, connectionInfo, prefStore,
                        uploadSettings, logger, timer, longValue);
            }
            case 4: {
                TaskRunner taskRunner = (TaskRunner) executorProvider.get();
                AdVersion version = ((AdVersionProvider) contextProvider).version();
                String packageName = ((ConnectionInfo) ((ServiceBinding) schedulerProvider).connection.get()).config.packageName;
                ProvisionChecks.checkNotNull(packageName);
                String str = (String) configProvider.get();
                Context context = ((ContextProvider) loaderProvider).context();
                // The parser is read straight from the holder's binding field rather than through
                // a get() call.
                ResponseParser responseParser = (ResponseParser) ((BindingHolder) signalProvider).binding.parser;
                ReportWriter reportWriter = (ReportWriter) dataProvider.get();
                Callback callback = (Callback) setProvider.get();
                SessionConfig3 sessionConfig = (SessionConfig3) clockProvider.get();
                return new SyncTask(taskRunner, version, packageName, str, context, responseParser,
                        reportWriter, callback, sessionConfig);
            }
            // Any switchId other than 0 to 4 lands here, and only the constructor that sets 5 does
            // so. schedulerProvider and signalProvider are passed on as ResultHolders from
            // Provider2.asHolder rather than as resolved values.
            default: {
                ObjectStore objectStore = (ObjectStore) executorProvider.get();
                ObjectStore objectStore2 = (ObjectStore) dataProvider.get();
                ResultHolder b = Provider2.asHolder((Provider2) schedulerProvider);
                ObjectStore objectStore3 = (ObjectStore) configProvider.get();
                ObjectStore objectStore4 = (ObjectStore) loaderProvider.get();
                ResultHolder b2 = Provider2.asHolder((Provider2) signalProvider);
                File file = (File) setProvider.get();
                ExecutorService executorService = (ExecutorService) contextProvider.get();
                WorkerPool workerPool = (WorkerPool) clockProvider.get();
                return new DiskCache(objectStore, objectStore2, b, objectStore3, objectStore4, b2, file, executorService, workerPool);
            }
        }
    }
}
