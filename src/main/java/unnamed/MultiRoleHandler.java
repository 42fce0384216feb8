/*
 * Packs many small adapters into one class: the kind chosen at construction decides which role an
 * instance plays, and primary and secondary hold that role's two collaborators. Single-role
 * methods, such as the stream delegation, AES-CMAC, shared-preference storage and native ad calls,
 * cast the fields directly. Shared callbacks (provide, handleResult, onError, execute) switch on
 * kind instead. The stream methods forward to the StreamSource in primary and keep the last opened
 * URI in secondary. handleRegistrationError and the default branch of execute both work on a
 * CounterEntry and TriggerRegistration pair, deciding whether to retry, back off, or record the
 * entry and move on.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Messenger;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.google.android.gms.internal.ads.zzhj;
import com.google.android.gms.internal.ads.zzhx;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

public final class MultiRoleHandler implements Executable, Supplier, DataSourceFactory, ErrorHandler, FactoryProvider, ResultHandler, DataSource, StreamSource, Subscriber, FactoryCreator, Sizeable, Encoder {

    public static MultiRoleHandler instance;
    /**
     * The two generic constructors take kind as an argument; every other constructor fixes its own
     * value.
     */
    public final int kind;
    /**
     * Each method casts primary and secondary to the types its role expects, so calling a method
     * that does not fit the instance's kind fails with ClassCastException.
     */
    public Object primary;
    public Object secondary;

    private final void swallow(Throwable th) {
    }

    /**
     * Looks up protoValue in the map held in secondary. A missing key becomes a
     * GeneralSecurityException, never a null result.
     */
    public Enum toEnum(final Object protoValue) throws GeneralSecurityException {
        Enum value = (Enum) ((Map) this.secondary).get(protoValue);
        if (value != null) {
            return value;
        }
        throw new GeneralSecurityException("Unable to convert object enum: ".concat(String.valueOf(protoValue)));
    }

    public Object toProtoEnum(Enum enumValue) throws GeneralSecurityException {
        // This is the reverse of toEnum: primary holds the enum-to-proto map, so the two maps must
        // be inverses for a round trip. A missing enum also throws rather than returning null.
        Object protoValue = ((Map) this.primary).get(enumValue);
        if (protoValue != null) {
            return protoValue;
        }
        throw new GeneralSecurityException("Unable to convert proto enum: ".concat(String.valueOf(enumValue)));
    }

    /**
     * Argument order is crossed: the first object goes to secondary and the second to primary,
     * unlike the four-argument constructor.
     */
    public MultiRoleHandler(int kind, Object secondary, Object primary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Stores the arguments in order; overloadMarker only selects this overload.
     */
    public MultiRoleHandler(Object primary, Object secondary, int kind, boolean overloadMarker) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    public MultiRoleHandler(Operation operation, ViewAction viewAction) {
        // Kind 7 registers a click dispatcher bound to this instance with the operation, keeps the
        // action in secondary and starts primary as an empty set.
        this.kind = 7;
        this.secondary = viewAction;
        operation.register(new ClickDispatcherTask(0, this));
        this.primary = new HashSet();
    }

    public MultiRoleHandler() {
        this.kind = 14;
    }

    public MultiRoleHandler(Context context) {
        // Kind 13 backs storeValue and removeValue. Primary is the package name used in their
        // messages, and secondary is the private preferences file they commit to.
        this.kind = 13;
        this.primary = context.getPackageName();
        this.secondary = context.getSharedPreferences("paid_storage_sp", Context.MODE_PRIVATE);
    }

    public MultiRoleHandler(ConfigOwner configOwner, String name, ConfigSource configSource) {
        // Kind 6 checks configOwner for null but does not keep it. handleResult hands the name and
        // source to the receiver, and onError ignores failures.
        this.kind = 6;
        this.primary = name;
        this.secondary = configSource;
        Objects.requireNonNull(configOwner);
    }

    public MultiRoleHandler(StreamSource source) {
        this.kind = 17;
        // Kind 17 wraps a stream source; secondary starts as Uri.EMPTY until open records the
        // requested URI.
        this.primary = source;
        this.secondary = Uri.EMPTY;
    }

    public MultiRoleHandler(ConfigSourceHolder configSourceHolder) {
        this.kind = 20;
        this.secondary = configSourceHolder;
    }

    public MultiRoleHandler(byte[] key, Provider provider) {
        this.kind = 16;
        // The key becomes an AES SecretKeySpec and the provider is kept for the Mac lookup in
        // computeAesCmac; if the crypto support check fails, construction fails.
        if (CryptoSupport.isAvailable(1)) {
            this.primary = new SecretKeySpec(key, "AES");
            this.secondary = provider;
            return;
        }
        Assertions.failState("Cannot use AES-CMAC in FIPS-mode, as BoringCrypto module is not available");
        throw null;
    }

    public MultiRoleHandler(IBinder iBinder) {
        this.kind = 22;
        try {
            String interfaceDescriptor = iBinder.getInterfaceDescriptor();
            // Exactly one of primary and secondary ends up non-null, chosen by the binder's
            // interface descriptor; any other descriptor is logged and construction fails.
            if (Objects.equals(interfaceDescriptor, "android.os.IMessenger")) {
                this.primary = new Messenger(iBinder);
                this.secondary = null;
            } else if (Objects.equals(interfaceDescriptor, "com.google.android.gms.iid.IMessengerCompat")) {
                this.secondary = new MessengerCompat(iBinder);
                this.primary = null;
            } else {
                Log.w("MessengerIpcClient", "Invalid interface descriptor: ".concat(String.valueOf(interfaceDescriptor)));
                Logger.fail();
                throw null;
            }
        } catch (RemoteException e) {
            // getInterfaceDescriptor can throw RemoteException; rethrow lets it escape unchanged
            // even though the constructor declares no checked exception.
            throw rethrow(e);
        }
    }

    @Override
    public StreamSource createDataSource() {
        // Wraps the source made by the factory in secondary with the context, name and mode from
        // the holder in primary, plus an Operation of kind 29 on the same holder.
        ContextHolder contextHolder = (ContextHolder) this.primary;
        return new OperationSource(contextHolder.context, ((DataSourceFactory) this.secondary).createDataSource(), contextHolder.name, contextHolder.mode, contextHolder, new Operation(29, contextHolder));
    }

    @Override
    public int serializedSize(Object obj) {
        SizeableItem item = (SizeableItem) obj;
        HashMap hashMap = SizeableTags.registry;
        Context context = (Context) this.primary;
        SizeableContext sizeableContext = (SizeableContext) this.secondary;
        String key = item.key;
        // The item counts as 1 only when its key equals the context key or that key's alias and
        // the item is both available and matching. An item whose key matches but that is
        // unavailable gives 0.
        if (!key.equals(sizeableContext.key) && !key.equals(SizeableTags.aliasKey(sizeableContext))) {
            return 0;
        }
        if (!item.isAvailable(context, sizeableContext, false) || !item.matches(sizeableContext)) {
            return 0;
        }
        return 1;
    }

    @Override
    public Object createFactory() {
        Context context = ((FactoryHolder) ((ContextRef) this.primary).value).context;
        return new FactoryWrapper(context, (ConfigSourceItem) ((FactoryCreator) this.secondary).createFactory());
    }

    @Override
    public Object provide() {
        switch (this.kind) {
            // Kind 1 builds a DbComponent on the main handler, which must be set; every other kind
            // builds a ContextSource from the application in primary.
            case 1:
                DbHolder db = (DbHolder) ((ComponentProvider) this.primary).provide();
                Handler handler = MainHandlers.main;
                Checks.notNull(handler);
                return new DbComponent(db, handler, ((HolderRef) this.secondary).provide());
            default:
                Application application = (Application) ((ContextRef) this.primary).value;
                return new ContextSource(application, (ConfigClient) ((ComponentProvider) this.secondary).provide());
        }
    }

    public void subscribe(final Payload payload) {
        // Secondary both accepts the request and serves as the executor for the listener, which
        // passes the finished future and the payload on to the callback.
        final PendingFuture future = ((OverlayMarker) this.secondary).submit(new SubscriberRequest(8, (SubscriberHolder) this.primary));
        future.addListener(new TaskRunnable(0, future, new AnimationCallback(this, payload)), (OverlayMarker) this.secondary);
    }

    @Override
    public void addListener(StreamListener listener) {
        // getClass throws NullPointerException for a null listener before anything is forwarded.
        listener.getClass();
        ((StreamSource) this.primary).addListener(listener);
    }

    @Override
    public Uri getUri() {
        return ((StreamSource) this.primary).getUri();
    }

    @Override
    public Map getResponseHeaders() {
        return ((StreamSource) this.primary).getResponseHeaders();
    }

    @Override
    public long open(final StreamRequest request) throws zzhj {
        StreamSource source = (StreamSource) this.primary;
        // The requested URI is recorded first. The finally block replaces it with the source's URI
        // when that is non-null, so secondary holds the latest known URI even if open throws.
        this.secondary = request.uri;
        try {
            return source.open(request);
        } finally {
            Uri uri = source.getUri();
            if (uri != null) {
                this.secondary = uri;
            }
            source.getResponseHeaders();
        }
    }

    @Override
    public int read(final int offset, final int length, final byte[] buffer) throws IOException {
        return ((StreamSource) this.primary).read(offset, length, buffer);
    }

    @Override
    public void finish() throws zzhx {
        ((StreamSource) this.primary).finish();
    }

    @Override
    public void handleResult(Object streamFactory) {
        switch (this.kind) {
            // Kind 3 builds the session result with the string in primary and the result as a
            // string, then delivers it with the callback info. onError builds the same result with
            // null in that place and no callback info.
            case 3:
                ((Session) this.secondary).listener.deliver(((Session) this.secondary).builder.build(((Session) this.secondary).config, ((Session) this.secondary).params, false, (String) this.primary, (String) streamFactory, ((Session) this.secondary).getEntries(), ((Session) this.secondary).settings, ((Session) this.secondary).extras), ((Session) this.secondary).callbackInfo);
                return;
            case 4:
                final List list = ((ResultWrapper) streamFactory).items;
                final ErrorCallback errorCallback = (ErrorCallback) this.primary;
                final Dispatcher dispatcher = (Dispatcher) this.secondary;
                Executor executor = dispatcher.executor;
                // A null or empty list skips chaining and runs the error callback task at once.
                if (list == null || list.isEmpty()) {
                    executor.execute(new ExecutionTask(errorCallback, 0));
                    return;
                }
                PendingFuture chain = EmptyFutures.done;
                // Each future is chained after the previous step, so the steps run in list order.
                // Catching before transform lets a failed step fall back through ErrorFallback
                // instead of ending the chain. With two futures the order is: done, step one, step
                // two, then the ActionTask listener.
                for (final PendingFuture pendingFuture : (List<PendingFuture>) list) {
                    chain = FutureOps.transform(FutureOps.catching(chain, Throwable.class, new ErrorFallback(3, (ErrorCallback) this.primary), executor), new PendingStep(dispatcher, errorCallback, pendingFuture, 1), executor);
                }
                chain.addListener(new TaskRunnable(0, chain, new ActionTask(dispatcher, errorCallback)), executor);
                return;
            case 6:
                ((ConfigReceiver) streamFactory).receive((String) this.primary, (ConfigSource) this.secondary);
                return;
            case 9:
                final ConsentComponent component = (ConsentComponent) this.secondary;
                // The component's lock makes the queue update and the pick of the next item one
                // step.
                synchronized (component) {
                    ((ItemQueue) component.queue).complete((QueueEntry) streamFactory, (QueueItem) this.primary);
                    final QueueItem next = ((ItemQueue) component.queue).next();
                    if (next != null) {
                        component.submit(next);
                    }
                }
                return;
            default:
                ((Handler) ((ComponentHolder) ((HolderRef) this.secondary).component).obj).post(new CountDownListener(11, (ItemKey) this.primary));
                return;
        }
    }

    @Override
    public void onError(Throwable th) {
        switch (this.kind) {
            case 3:
                ((Session) this.secondary).listener.deliver(((Session) this.secondary).builder.build(((Session) this.secondary).config, ((Session) this.secondary).params, false, (String) this.primary, null, ((Session) this.secondary).getEntries(), ((Session) this.secondary).settings, ((Session) this.secondary).extras), null);
                return;
            case 4:
                ((ErrorCallback) this.primary).onError(th);
                Dispatcher dispatcher = (Dispatcher) this.secondary;
                AppExecutors.background.execute(new DispatcherTask(3, dispatcher));
                return;
            case 6:
                return;
            case 9:
                ConsentComponent component = (ConsentComponent) this.secondary;
                synchronized (component) {
                    ((ItemQueue) component.queue).remove((QueueItem) this.primary);
                    QueueItem next = ((ItemQueue) component.queue).next();
                    // When the failed item asks to drain, every remaining queued item is submitted
                    // in turn; otherwise only the next one is.
                    if (((QueueItem) this.primary).drainAll) {
                        while (next != null) {
                            component.submit(next);
                            next = ((ItemQueue) component.queue).next();
                        }
                    } else if (next != null) {
                        component.submit(next);
                    }
                }
                return;
            default:
                ((Handler) ((ComponentHolder) ((HolderRef) this.secondary).component).obj).post(new ActionTask(9, (ItemKey) this.primary, th));
                return;
        }
    }

    @Override
    public byte[] computeAesCmac(int outputLength, byte[] data) throws InvalidKeyException, NoSuchAlgorithmException {
        // An AES-CMAC tag is 16 bytes, so longer outputs are rejected. A shorter length keeps the
        // leading bytes; for example, 10 gives the first 10 of the 16.
        if (outputLength > 16) {
            Assertions.failArgument("outputLength must not be larger than 16");
            return null;
        }
        SecretKeySpec secretKeySpec = (SecretKeySpec) this.primary;
        Provider provider = (Provider) this.secondary;
        // A new Mac is created and keyed on each call, so calls share no MAC state.
        Mac instance = Mac.getInstance("AESCMAC", provider);
        instance.init(secretKeySpec);
        byte[] mac = instance.doFinal(data);
        if (outputLength == mac.length) {
            return mac;
        }
        return Arrays.copyOf(mac, outputLength);
    }

    @Override
    public void execute() {
        switch (this.kind) {
            case 5:
                AssetsHolder assets = NativeAdsHolder.assetKeys;
                NativeAdAssetView adView = (NativeAdAssetView) this.primary;
                Map assetMap = adView.getAssetMap();
                if (assetMap != null) {
                    // Kind 5 scans the asset keys in order and calls onClick with the container in
                    // secondary for the first key that has a view in the map, at most once. A null
                    // map or no match does nothing.
                    int size = assets.size;
                    for (int index = 0; index < size; index++) {
                        Object view = assetMap.get((String) assets.get(index));
                        if (view != null) {
                            adView.onClick((ViewGroup) this.secondary);
                            return;
                        }
                    }
                    return;
                }
                return;
            case 10:
                FutureDelegateHolder holder = (FutureDelegateHolder) this.primary;
                ParcelEntry entry = (ParcelEntry) this.secondary;
                RemoteProxyBase proxy = (MessengerClientHolder) holder.service;
                // Kind 10 writes the entry into a fresh parcel from the proxy and sends it with
                // transaction code 1.
                Parcel data = proxy.obtainData();
                ParcelWriter.write(data, entry);
                proxy.transact(data, 1);
                return;
            default:
                CounterHolder counterHolder = (CounterHolder) ((TriggerRegistration) this.secondary).service;
                FinisherHolder storage = counterHolder.storage;
                CounterHolder.checkStorage(storage);
                SparseArray sources = storage.getUriSources();
                CounterEntry counterEntry = (CounterEntry) this.primary;
                // In the default kind, the entry's timestamp is stored under its source, replacing
                // any earlier timestamp for that source; then the whole map is saved.
                sources.put(counterEntry.source, counterEntry.timestamp);
                FinisherHolder storage2 = counterHolder.storage;
                CounterHolder.checkStorage(storage2);
                int[] sourceKeys = new int[sources.size()];
                long[] timestamps = new long[sources.size()];
                // SparseArray keeps its keys in ascending order, so the two parallel arrays stay
                // aligned by index. For example, sources 7 and 3 are saved as [3, 7], with their
                // timestamps in the same positions.
                for (int index = 0; index < sources.size(); index++) {
                    sourceKeys[index] = sources.keyAt(index);
                    timestamps[index] = (Long) sources.valueAt(index);
                }
                Bundle bundle = new Bundle();
                bundle.putIntArray("uriSources", sourceKeys);
                bundle.putLongArray("uriTimestamps", timestamps);
                storage2.uriSourcesPref.set(bundle);
                return;
        }
    }

    @Override
    public void encodeTo(Object obj, EncodeSink sink) {
        ConfigReaderHolder readerHolder = (ConfigReaderHolder) this.primary;
        Scheduler scheduler = (Scheduler) this.secondary;
        EncodableItem item = (EncodableItem) obj;
        SparseArray entries = readerHolder.entries;
        // The writer wraps the sink together with the reader holder's entries, and the item writes
        // itself through it using the scheduler.
        item.writeTo(scheduler, new NestedWriter(sink, entries));
    }

    public void storeValue(Object value, String key) {
        boolean commit;
        String packageName = (String) this.primary;
        SharedPreferences sharedPreferences = (SharedPreferences) this.secondary;
        // Only String, Long, Boolean and Integer values are stored; any other type is logged and
        // then also reported as a store failure. Each write uses commit, which blocks and returns
        // whether it succeeded.
        if (value instanceof String) {
            commit = sharedPreferences.edit().putString(key, (String) value).commit();
        } else if (value instanceof Long) {
            commit = sharedPreferences.edit().putLong(key, ((Long) value).longValue()).commit();
        } else if (value instanceof Boolean) {
            commit = sharedPreferences.edit().putBoolean(key, ((Boolean) value).booleanValue()).commit();
        } else if (value instanceof Integer) {
            commit = sharedPreferences.edit().putInt(key, ((Integer) value).intValue()).commit();
        } else {
            String className = String.valueOf(value.getClass());
            // The extra capacity 33 is the length of the fixed text: 24 for the prefix and 9 for
            // the " for app " part. Likewise, 25 and 26 below size the failure messages.
            StringBuilder sb = new StringBuilder(className.length() + 33 + String.valueOf(packageName).length());
            sb.append("Unexpected object class ");
            sb.append(className);
            sb.append(" for app ");
            sb.append(packageName);
            Log.e("GpidLifecycleSPHandler", sb.toString());
            commit = false;
        }
        if (commit) {
            return;
        }
        StringBuilder failure = new StringBuilder(key.length() + 25 + String.valueOf(packageName).length());
        failure.append("Failed to store ");
        failure.append(key);
        failure.append(" for app ");
        failure.append(packageName);
        ErrorListener.report(failure.toString());
    }

    public void removeValue(String key) {
        // A failed commit is reported through ErrorListener with the key and package name.
        if (((SharedPreferences) this.secondary).edit().remove(key).commit()) {
            return;
        }
        String packageName = (String) this.primary;
        StringBuilder sb = new StringBuilder(key.length() + 26 + String.valueOf(packageName).length());
        sb.append("Failed to remove ");
        sb.append(key);
        sb.append(" for app ");
        sb.append(packageName);
        ErrorListener.report(sb.toString());
    }

    @Override
    public void onAdLoadFailed(final MessengerClient error) {
        try {
            String canonicalName = ((MessengerHolder) this.secondary).adapter.getClass().getCanonicalName();
            int errorCode = error.code;
            String errorMessage = (String) error.message;
            String errorDomain = (String) error.domain;
            // The fixed lengths 41, 17 and 16 match the three literal pieces appended below, so
            // the builder is sized once up front.
            StringBuilder sb = new StringBuilder(String.valueOf(canonicalName).length() + 41 + String.valueOf(errorCode).length() + 17 + String.valueOf(errorMessage).length() + 16 + String.valueOf(errorDomain).length());
            sb.append(canonicalName);
            sb.append("failed to load mediation ad: ErrorCode = ");
            sb.append(errorCode);
            sb.append(". ErrorMessage = ");
            sb.append(errorMessage);
            sb.append(". ErrorDomain = ");
            sb.append(errorDomain);
            // After the warning, the three callback methods are called in order. A RemoteException
            // from any of them skips the rest and is logged with an empty message.
            WriteModeResolver.warn(sb.toString());
            ((AdLoadCallback) this.primary).onFailed(error.toParcel());
            ((AdLoadCallback) this.primary).onFailedWithMessage(errorCode, errorMessage);
            ((AdLoadCallback) this.primary).onFailedWithCode(errorCode);
        } catch (RemoteException e) {
            WriteModeResolver.error("", e);
        }
    }

    @Override
    public JSONObject toAssetsJson() {
        return ((NativeAdAssetView) this.primary).getAssetsJson();
    }

    @Override
    public JSONObject toJson() {
        return ((NativeAdAssetView) this.primary).getMediaJson();
    }

    @Override
    public void onTouchEvent(final MotionEvent motionEvent) {
        ((NativeAdAssetView) this.primary).onTouch(null, motionEvent);
    }

    @Override
    public Object extractMessengerResponse(Task task) {
        MessengerResponseParser parser = (MessengerResponseParser) this.primary;
        Bundle bundle = (Bundle) this.secondary;
        // getClass forces a NullPointerException if primary holds no parser.
        parser.getClass();
        // A failed task is returned as is. A successful one whose bundle has the google.messenger
        // key sends a new request with the stored bundle, continued inline with the default
        // continuation.
        if (!task.isSuccessful()) {
            return task;
        }
        Bundle result = (Bundle) task.getResult();
        return (result == null || !result.containsKey("google.messenger")) ? task : parser.request(bundle).continueWith(InlineExecutor.INSTANCE, Continuations.DEFAULT);
    }

    public void handleRegistrationError(final Throwable th) {
        final CounterEntry entry = (CounterEntry) this.primary;
        final TriggerRegistration request = (TriggerRegistration) this.secondary;
        // The request is checked and marked as no longer in progress before the error is
        // classified.
        request.verifyThread();
        request.inProgress = false;
        final CounterHolder counterHolder = (CounterHolder) request.service;
        final ConfigValues config = counterHolder.config;
        final ConsentInfo log = ((CounterHolder) request.service).log;
        // The outcome stays 2 when the flag is off, the message is null, or a SecurityException
        // message ends with READ_DEVICE_CONFIG. An IllegalStateException, a garbage-collected
        // message or a ServiceUnavailableException gives 1, and sets background restriction when
        // the message mentions Background. Other SecurityExceptions give 3.
        int outcome = 2;
        if (config.isEnabled(null, Flags.triggerErrorHandling)) {
            final String message = th.getMessage();
            request.backgroundRestricted = false;
            if (message != null) {
                if (th instanceof IllegalStateException || message.contains("garbage collected") || th.getClass().getSimpleName().equals("ServiceUnavailableException")) {
                    if (message.contains("Background")) {
                        request.backgroundRestricted = true;
                    }
                    outcome = 1;
                } else if (th instanceof SecurityException && !message.endsWith("READ_DEVICE_CONFIG")) {
                    outcome = 3;
                }
            }
        }
        // 1: retriable, 2: retry later with backoff, 3: drop the URI
        switch (outcome - 1) {
            default:
                CounterHolder.checkLog(log);
                log.errors.log(ConsentInfo.wrap(((CounterHolder) request.service).getIdentity().getAppId()), th, "registerTriggerAsync failed. Dropping URI. App ID, Throwable");
                // For kinds other than 5 and 10, execute takes its default branch and records the
                // entry's timestamp; then the delay resets and the next entry is processed.
                this.execute();
                ((TriggerRegistration) this.secondary).retryDelay = 1;
                ((TriggerRegistration) this.secondary).processNext();
                break;
            case 1:
                ((TriggerRegistration) this.secondary).pendingEntries().add(entry);
                // Once the delay exceeds the maxRetryDelay flag, it resets to 1 and nothing is
                // scheduled; otherwise a retry runs after that many seconds and the delay doubles.
                // With a maximum of 4, delays of 1, 2 and 4 seconds are scheduled, and the next
                // failure, at 8, resets the delay to 1.
                if (((TriggerRegistration) this.secondary).retryDelay > ((Integer) Flags.maxRetryDelay.get(null)).intValue()) {
                    request.retryDelay = 1;
                    CounterHolder.checkLog(log);
                    log.warnings.log(ConsentInfo.wrap(((CounterHolder) request.service).getIdentity().getAppId()), ConsentInfo.wrap(th.toString()), "registerTriggerAsync failed. May try later. App ID, throwable");
                } else {
                    CounterHolder.checkLog(log);
                    log.warnings.logArgs("registerTriggerAsync failed. App ID, delay in seconds, throwable", ConsentInfo.wrap(((CounterHolder) request.service).getIdentity().getAppId()), ConsentInfo.wrap(String.valueOf(request.retryDelay)), ConsentInfo.wrap(th.toString()));
                    final int delay = request.retryDelay;
                    // The retry task is created once and reused for later schedules.
                    if (request.retryTask == null) {
                        request.retryTask = new ScheduledRetry(request);
                    }
                    request.retryTask.schedule(delay * 1000L);
                    request.retryDelay = (request.retryDelay + request.retryDelay);
                    break;
                }
                break;
            case 0:
                CounterHolder.checkLog(log);
                log.warnings.log(ConsentInfo.wrap(((CounterHolder) request.service).getIdentity().getAppId()), ConsentInfo.wrap(th.toString()), "registerTriggerAsync failed with retriable error. Will try later. App ID, throwable");
                // Retriable errors reset the delay and queue the entry without scheduling
                // anything.
                request.retryDelay = 1;
                request.pendingEntries().add(entry);
                break;
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked because T is erased, so the original exception leaves unchanged.
        // The RuntimeException return type only lets callers write throw rethrow(e), so the
        // compiler sees that branch end.
        throw (T) thrown;
    }
}
