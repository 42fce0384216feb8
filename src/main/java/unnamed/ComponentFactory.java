/*
 * Builds one of many objects from three injected providers, with the type code fixed at
 * construction choosing what get builds. Each branch casts providerA, providerB and providerC to
 * the interface it expects, so the providers passed in must match the chosen type or a
 * ClassCastException follows. Most branches also fetch the shared FlagsHolder.PRIMARY source and
 * pass it through ProvisionChecks.requireProvided before use. The helper methods are reached from
 * get through their own type codes. Type 17 also calls createInterstitial on providerA, which is
 * another instance of this class.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONObject;

public final class ComponentFactory implements Factory {
    /**
     * Selects the branch in get: 0 to 28 build specific objects, and any other value, including a
     * negative one, falls to the default tracker branch.
     */
    public final int type;
    /**
     * The providers are untyped here, and each branch casts them differently, so what A, B and C
     * must be depends on type.
     */
    public final LazyProvider providerA;
    public final LazyProvider providerB;
    public final LazyProvider providerC;

    /**
     * Stores the providers in A, B, C order with the type code last; no cast or check happens
     * until get runs.
     */
    public ComponentFactory(LazyProvider providerA, LazyProvider providerB, LazyProvider providerC, int type) {
        super();
        this.type = type;
        this.providerA = providerA;
        this.providerB = providerB;
        this.providerC = providerC;
    }

    /**
     * Used for type 13. Combines a scheduler from providerA, both shared flag sources, a fetcher
     * built on a context and a cached value derived from providerC.
     */
    public AdapterV createAdapter() {
        ScheduledExecutorService scheduler = (ScheduledExecutorService)this.providerA.get();
        FlagsSource primary = FlagsHolder.PRIMARY;
        ProvisionChecks.requireProvided(primary);
        FlagsSource secondary = FlagsHolder.SECONDARY;
        ProvisionChecks.requireProvided(secondary);
        // providerB must be a ContextHolder whose contextSource is a ContextProvider; this context
        // feeds the fetcher below.
        Context context = ((ContextProvider)((ContextHolder)this.providerB).contextSource).context();
        ProvisionChecks.requireProvided(primary);
        NetworkFetcher fetcher = new NetworkFetcher(context, primary, 1);
        LazyValue lazy = Provider2.cached((FactorySource)this.providerC);
        return new AdapterV(scheduler, primary, secondary, fetcher, lazy, 11);
    }

    /**
     * Used for type 8. providerB is a ReferenceHolder whose two slots supply the value and logger
     * of an inner LoggerBundle, while providerA and providerC supply the outer value and logger.
     */
    public TrackerBundle createTracker() {
        FlagsSource flags = FlagsHolder.PRIMARY;
        ProvisionChecks.requireProvided(flags);
        WrappedValue value = ((Wrapper)this.providerA).get();
        ReferenceHolder holder = (ReferenceHolder)this.providerB;
        ProvisionChecks.requireProvided(flags);
        WrappedValue innerValue = ((Wrapper)holder.first).get();
        Logger2 innerLogger = (Logger2)((Provider2)holder.second).get();
        LoggerBundle bundle = new LoggerBundle(flags, innerValue, innerLogger, 10);
        Logger2 logger = (Logger2)((Provider2)this.providerC).get();
        return new TrackerBundle(flags, value, bundle, logger);
    }

    /**
     * Used for type 14. Takes the context from providerA, the ad settings from providerB and the
     * container ViewGroup from the holder behind providerC.
     */
    public AdObject createBanner() {
        FlagsSource flags = FlagsHolder.PRIMARY;
        ProvisionChecks.requireProvided(flags);
        Context context = ((ContextProvider)this.providerA).context();
        AdSettings settings = ((AdSettingsHolder)this.providerB).settings();
        ViewGroup container = (ViewGroup)((ViewHolder)((ViewSource)this.providerC).holder).container;
        return new AdObject(flags, context, settings, container, 0);
    }

    @Override
    public final Object get() {
        switch(this.type) {
            case 0: {
                Callback clock = (Callback)((ValueProvider)this.providerA).get();
                SessionSource session = (SessionSource)((ValueProvider)this.providerB).get();
                ConfigSource config = (ConfigSource)((ValueProvider)this.providerC).get();
                return new SessionHolder(session);
            }
            case 1: {
                AdVersion version = ((VersionSupplier)this.providerA).version();
                JSONObject json = (JSONObject)((Provider2)this.providerB).get();
                String format = (String)((Factory)this.providerC).get();
                // True only for the exact, case-sensitive string native; a null format gives false
                // because equals is called on the literal.
                boolean isNative = "native".equals(format);
                RuntimeUtils utils = AppGlobals.instance.utils;
                // A fresh random identifier is made on each call, so each built request carries
                // its own id.
                String requestId = UUID.randomUUID().toString();
                return new ServiceRequest(requestId, version, format, json, isNative);
            }
            case 2: {
                VideoListener listener = (VideoListener)((ResourceHolder)this.providerA).get();
                NetworkClient client = (NetworkClient)this.providerB.get();
                RequestConfig config = ((ConfigProvider)this.providerC).config();
                return new AdPipeline(listener, client, config);
            }
            case 3: {
                Context context = (Context)this.providerA.get();
                AdVersion version = ((VersionSupplier)this.providerB).version();
                RequestConfig config = ((ConfigProvider)this.providerC).config();
                ExtraInfo extras = config.extras;
                // Without extras no handler is built and type 3 returns null, so its callers must
                // accept null; entryName stays null when the config has no entry.
                if(extras != null) {
                    String entryName = null;
                    ConfigEntry entry = config.entry;
                    if(entry != null) {
                        entryName = entry.name;
                    }

                    return new ExtraHandler(context, version, extras, entryName);
                }

                return null;
            }
            case 4: {
                // The base set from providerA's source is wrapped in a builder, and the set from
                // providerB is passed alongside it.
                Set baseSet = ((SetProviderFactory)this.providerA).source.get();
                SetBuilder builder = new SetBuilder(baseSet);
                Set extraSet = ((SetProvider)this.providerB).get();
                FlagsSource flags = FlagsHolder.PRIMARY;
                ProvisionChecks.requireProvided(flags);
                ScheduledExecutorService scheduler = (ScheduledExecutorService)this.providerC.get();
                return new SetHolder(builder, extraSet, flags, scheduler);
            }
            case 5: {
                // Arguments evaluate left to right, so providerA is read before the config and the
                // options.
                return new RequestSet(((SetProvider)this.providerA).get(), ((ConfigProvider)this.providerB).config(), ((ConfigProvider)this.providerC).options());
            }
            case 6: {
                return new SetupBuilder((Context)this.providerA.get(), ((SetProvider)this.providerB).get(), ((ConfigProvider)this.providerC).config());
            }
            case 7: {
                ViewSpec spec = ((ViewSource)this.providerA).create();
                // providerB is a HolderWrapper whose source yields the executor supplier, checked
                // before the executor from providerC is read.
                ExecutorSupplier supplier = (ExecutorSupplier)((HolderWrapper)this.providerB).source.get();
                ProvisionChecks.requireProvided(supplier);
                Executor executor = (Executor)this.providerC.get();
                FlagsSource flags = FlagsHolder.PRIMARY;
                ProvisionChecks.requireProvided(flags);
                return new ViewBuilder(spec, supplier, executor, flags);
            }
            case 8: {
                return this.createTracker();
            }
            case 9: {
                // Reads providerC first and picks the builder by mode: mode 1 gives 1 - 1 == 0 and
                // builds from providerA, mode 2 gives 1 and builds from providerB, and mode 0
                // reaches the throw below.
                int mode = ((AdSettingsHolder)this.providerC).settings().details.mode;
                if(mode != 0) {
                    if(mode - 1 == 0) {
                        return ((VariantFactory)this.providerA).build();
                    }

                    return ((VariantFactory)this.providerB).build();
                }

                throw null;
            }
            case 10: {
                // The client id from providerA's module config must be provided before the
                // context, flags and map are read.
                String clientId = ((ConfigHolder)((ProviderWrapper)this.providerA).module.config).clientId;
                ProvisionChecks.requireProvided(clientId);
                Context context = ((ContextProvider)this.providerB).context();
                FlagsSource flags = FlagsHolder.PRIMARY;
                ProvisionChecks.requireProvided(flags);
                Map map = ((MapProvider)this.providerC).get();
                Set tasks;
                // With the logging flag off the result is an empty set; with it on, it is a
                // one-element set holding a task bound to a new logger and the map.
                if((Boolean) AdsSettings.instance.flagReader.read(ConfigKeys.CLEARCUT_LOGGING)) {
                    ClearcutLogger logger = new ClearcutLogger(new ClearcutOptions(context, 6));
                    // The id is set while holding the logger's monitor and only if the logger
                    // reports itself enabled.
                    synchronized(logger) {
                        if(logger.enabled) {
                            try {
                                FutureDelegate delegate = logger.builder;
                                delegate.prepare();
                                ((ClearcutClient)delegate.message).setId(clientId);
                            }
                            catch(NullPointerException e) {
                                AppGlobals.instance.reporter.report("AdMobClearcutLogger.modify", e);
                            }
                        }
                    }

                    // The logger is wrapped even when it was not enabled or the id update failed.
                    tasks = Collections.singleton(new ClearcutTask(new MapSource(logger, map), flags));
                }
                else {
                    // The shared immutable empty set, so callers cannot add to it.
                    tasks = Collections.EMPTY_SET;
                }

                ProvisionChecks.requireProvided(tasks);
                return tasks;
            }
            case 11: {
                FlagsSource flags = FlagsHolder.PRIMARY;
                ProvisionChecks.requireProvided(flags);
                PingStore store = (PingStore)this.providerA.get();
                InfoSource info = ((FactorySource)this.providerB).supply();
                // A new counter per call, so no two PingTasks share one.
                TimerCounter counter = new TimerCounter();
                Context context = ((ContextProvider)this.providerC).context();
                return new PingTask(flags, store, info, counter, context);
            }
            case 12: {
                Context context = ((ContextProvider)this.providerA).context();
                // The component receives the WeakReference itself rather than the object it refers
                // to.
                WeakReference reference = ((ApplicationState)this.providerB).holder.reference;
                ProvisionChecks.requireProvided(reference);
                TaskResult result = (TaskResult)((Provider2)this.providerC).get();
                FlagsSource flags = FlagsHolder.PRIMARY;
                ProvisionChecks.requireProvided(flags);
                return new TaskComponent(context, reference, result, flags);
            }
            case 13: {
                return this.createAdapter();
            }
            case 14: {
                return this.createBanner();
            }
            case 15: {
                ModuleHolder holder = (ModuleHolder)this.providerA;
                FlagsSource flags = FlagsHolder.PRIMARY;
                ProvisionChecks.requireProvided(flags);
                Context context = holder.contextSource.context();
                // Types 15 to 25 all build a SessionBinder from a source, a timeout, a clock from
                // providerB, the flags and a network client from providerC; they differ in the
                // source taken through providerA and in the timeout.
                DeviceStatusSource source = new DeviceStatusSource(flags, context, 2);
                Callback clock = (Callback)((Provider2)this.providerB).get();
                ProvisionChecks.requireProvided(flags);
                NetworkClient client = (NetworkClient)((Provider2)this.providerC).get();
                // The timeout is read from its flag on each call, so a changed flag value applies
                // to the next binder built.
                long timeout = (Long)LongFlags.DEVICE_STATUS_TIMEOUT.read();
                return new SessionBinder(source, timeout, clock, flags, client);
            }
            case 16: {
                Context context = ((ModuleHolder)this.providerA).contextSource.context();
                FlagsSource flags = FlagsHolder.PRIMARY;
                ProvisionChecks.requireProvided(flags);
                // Same source type as type 15, built through the constructor that takes the
                // context first.
                DeviceStatusSource source = new DeviceStatusSource(context, flags, 6);
                Callback clock = (Callback)((Provider2)this.providerB).get();
                ProvisionChecks.requireProvided(flags);
                NetworkClient client = (NetworkClient)((Provider2)this.providerC).get();
                // 2147483647L is Integer.MAX_VALUE widened to long; types 16, 18, 20 and 23 pass
                // it where the others read a timeout flag.
                return new SessionBinder(source, 2147483647L, clock, flags, client);
            }
            case 17: {
                // providerA must itself be a ComponentFactory; only its createInterstitial is
                // used, so that factory's own type code does not matter here.
                AdObject interstitial = ((ComponentFactory)this.providerA).createInterstitial();
                Callback clock = (Callback)((Provider2)this.providerB).get();
                FlagsSource flags = FlagsHolder.PRIMARY;
                ProvisionChecks.requireProvided(flags);
                NetworkClient client = (NetworkClient)((Provider2)this.providerC).get();
                long timeout = (Long)LongFlags.CONTEXT_TIMEOUT.read();
                return new SessionBinder(interstitial, timeout, clock, flags, client);
            }
            case 18: {
                Context context = ((ContextProvider)((ContextWrapperSource)this.providerA).contextSource).context();
                BannerTask task = new BannerTask(0, context);
                Callback clock = (Callback)((Provider2)this.providerB).get();
                FlagsSource flags = FlagsHolder.PRIMARY;
                ProvisionChecks.requireProvided(flags);
                NetworkClient client = (NetworkClient)((Provider2)this.providerC).get();
                return new SessionBinder(task, 2147483647L, clock, flags, client);
            }
            case 19: {
                NativeSignal signal = ((NativeAdFactory)this.providerA).get();
                Callback clock = (Callback)((Provider2)this.providerB).get();
                FlagsSource flags = FlagsHolder.PRIMARY;
                ProvisionChecks.requireProvided(flags);
                NetworkClient client = (NetworkClient)((Provider2)this.providerC).get();
                long timeout = (Long)LongFlags.NATIVE_AD_TIMEOUT.read();
                return new SessionBinder(signal, timeout, clock, flags, client);
            }
            case 20: {
                NativeSignal signal = ((StatusFactory)this.providerA).get();
                Callback clock = (Callback)((Provider2)this.providerB).get();
                FlagsSource flags = FlagsHolder.PRIMARY;
                ProvisionChecks.requireProvided(flags);
                NetworkClient client = (NetworkClient)((Provider2)this.providerC).get();
                return new SessionBinder(signal, 2147483647L, clock, flags, client);
            }
            case 21: {
                DeviceStatusSource source = ((ViewFactory)this.providerA).get();
                Callback clock = (Callback)((Provider2)this.providerB).get();
                FlagsSource flags = FlagsHolder.PRIMARY;
                ProvisionChecks.requireProvided(flags);
                NetworkClient client = (NetworkClient)((Provider2)this.providerC).get();
                long timeout = (Long)LongFlags.VIEW_TIMEOUT.read();
                return new SessionBinder(source, timeout, clock, flags, client);
            }
            case 22: {
                NativeSignal signal = ((ViewFactory2)this.providerA).get();
                Callback clock = (Callback)((Provider2)this.providerB).get();
                FlagsSource flags = FlagsHolder.PRIMARY;
                ProvisionChecks.requireProvided(flags);
                NetworkClient client = (NetworkClient)((Provider2)this.providerC).get();
                long timeout = (Long)LongFlags.SECONDARY_VIEW_TIMEOUT.read();
                return new SessionBinder(signal, timeout, clock, flags, client);
            }
            case 23: {
                OmidSession session = ((OmidSessionFactory)this.providerA).get();
                Callback clock = (Callback)((Provider2)this.providerB).get();
                FlagsSource flags = FlagsHolder.PRIMARY;
                ProvisionChecks.requireProvided(flags);
                NetworkClient client = (NetworkClient)((Provider2)this.providerC).get();
                return new SessionBinder(session, 2147483647L, clock, flags, client);
            }
            case 24: {
                AdObject adObject = ((SessionFactory)this.providerA).get();
                Callback clock = (Callback)((Provider2)this.providerB).get();
                FlagsSource flags = FlagsHolder.PRIMARY;
                ProvisionChecks.requireProvided(flags);
                NetworkClient client = (NetworkClient)((Provider2)this.providerC).get();
                long timeout = (Long)LongFlags.SESSION_TIMEOUT.read();
                return new SessionBinder(adObject, timeout, clock, flags, client);
            }
            case 25: {
                DeviceStatusSource source = ((SignalFactory)this.providerA).get();
                Callback clock = (Callback)((Provider2)this.providerB).get();
                FlagsSource flags = FlagsHolder.PRIMARY;
                ProvisionChecks.requireProvided(flags);
                NetworkClient client = (NetworkClient)((Provider2)this.providerC).get();
                long timeout = (Long)LongFlags.SIGNAL_TIMEOUT.read();
                return new SessionBinder(source, timeout, clock, flags, client);
            }
            case 26: {
                return this.createBannerView();
            }
            case 27: {
                return this.createInterstitial();
            }
            case 28: {
                return this.createOmid();
            }
            default: {
                // Any type outside 0 to 28 builds a TrackerImpl from the values of the three
                // providers.
                TrackerFactory factory = (TrackerFactory)((Provider2)this.providerA).get();
                TrackerConfig config = (TrackerConfig)((Provider2)this.providerB).get();
                TrackerSink sink = (TrackerSink)((Provider2)this.providerC).get();
                return new TrackerImpl(factory, config, sink);
            }
        }
    }

    /**
     * Used for type 28. The options in providerA's module config are only checked; the session is
     * built from providerB's value, providerC's scheduler and the flags.
     */
    public OmidSession createOmid() {
        ProvisionChecks.requireProvided(((ConfigHolder)((ProviderWrapper)this.providerA).module.config).options);
        SessionValue value = (SessionValue)this.providerB.get();
        ScheduledExecutorService scheduler = (ScheduledExecutorService)this.providerC.get();
        FlagsSource flags = FlagsHolder.PRIMARY;
        ProvisionChecks.requireProvided(flags);
        return new OmidSession(value, scheduler, flags);
    }

    /**
     * Used for type 26. The container comes from the holder behind providerA, the context from
     * providerB and a set from providerC.
     */
    public AdObject createBannerView() {
        FlagsSource flags = FlagsHolder.PRIMARY;
        ProvisionChecks.requireProvided(flags);
        ViewGroup container = (ViewGroup)((ViewHolder)((ViewSource)this.providerA).holder).container;
        Context context = (Context)((Provider2)this.providerB).get();
        Set set = ((SetProvider)this.providerC).get();
        return new AdObject(flags, container, context, set);
    }

    /**
     * Used for type 27, and by type 17 through another instance; combines a context, response
     * options and a string id from providers A, B and C.
     */
    public AdObject createInterstitial() {
        FlagsSource flags = FlagsHolder.PRIMARY;
        ProvisionChecks.requireProvided(flags);
        Context context = ((ContextProvider)this.providerA).context();
        ResponseOptionsHolder options = (ResponseOptionsHolder)((Provider2)this.providerB).get();
        String id = (String)((Provider2)this.providerC).get();
        return new AdObject(flags, context, options, id, 8);
    }
}
