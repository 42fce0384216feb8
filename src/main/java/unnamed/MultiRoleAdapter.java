/*
 * One class that plays many unrelated callback roles, chosen by the kind field and by the object
 * stored in target. Each constructor sets a kind and usually a target. Each interface method casts
 * target to the type its own role expects, so a method only works on an instance whose target has
 * that type. Some methods act differently within one interface depending on kind. For example, the
 * webview callbacks treat kind 20 as the signal-generator role and every other kind as the
 * worker-init role.
 */
package unnamed;

import android.app.Application;
import android.content.ClipData;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;
import android.util.Pair;
import android.util.TypedValue;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import app.MainActivity;

import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

import xyz.eutvpn.app.R;

public class MultiRoleAdapter
        implements
        InitCallback, AdShownCallback, BreadcrumbRegistry, MenuCallback, PayloadBuilder, ChildBoundsCallback, ValueProvider,
        ActivityResultSink, ServiceConnectionCallback, EventReceiver, ServiceConnectionListener, ValueConsumer,
        BundleSink, ApplicationProvider {

    // Selects which role this instance plays; each constructor sets its own value.
    public final int kind;

    /**
     * Holds the object for this instance's role. The no-argument constructor leaves it null, and
     * registerReceiver later replaces it with a breadcrumb handler.
     */
    public Object target;

    /**
     * When both the signals feature flag and the background-signals flag are true, signal
     * generation is handed to the background executor as a DispatchRunnable with code 12, and the
     * method returns at once. Otherwise a new Clock's generate is called directly with the
     * callback.
     */
    public static void loadSignals(Context context,
            RequestWrapper request,
            SignalsCallback callback) {
        ConfigKeys.initialize(context);
        if ((Boolean) FeatureFlags.signalsFlag.getValue()) {
            ConfigFlag2 flag = ConfigKeys.BACKGROUND_SIGNALS_ENABLED;
            if ((Boolean) AdsSettings.INSTANCE.flagStore.get(flag)) {
                Runnable r = new DispatchRunnable(context, request, callback, 12);
                BackgroundExecutors.BACKGROUND.execute(r);
                return;
            }
        }
        new Clock(0, context, request).generate(callback);
    }

    /**
     * Gets the serialized json string of an event and its data encapsulated in a bundle.
     *
     * @throws JSONException Thrown if parsing bundle fails
     */
    public static String toEventJson(String eventName, Bundle arguments) throws JSONException {
        // The name goes in first and the parameters second. For example, name click with the
        // bundle {id=5} gives {"name":"click","parameters":{"id":5}}.
        JSONObject wrapper = new JSONObject();
        JSONObject parameters = new JSONObject();
        for (String key : arguments.keySet()) {
            parameters.put(key, arguments.get(key));
        }
        wrapper.put("name", eventName);
        wrapper.put("parameters", parameters);
        return wrapper.toString();
    }

    /**
     * Sets the request's delivered flag while holding the request's lock, so readers that take the
     * same lock see the flag. It then adds a marker and posts a DispatchRunnable with code 14 to
     * the handler of the DeliveryHandler. Only the kind 23 constructor stores a DeliveryHandler in
     * target.
     */
    public void deliverResponse(QueuedRequest request, ParsedResponse response, CompletionTask task) {
        synchronized (request.lock) {
            request.delivered = true;
        }
        request.addMarker("post-response");
        DispatchRunnable r = new DispatchRunnable(request, response, task, 14);
        ((DeliveryHandler) this.target).handler.post(r);
    }

    /**
     * Reads the payload as records, each a type byte, a length byte and a body. Every record of
     * type 134 starts a new caption list, which replaces the list taken from target and any list
     * from an earlier record. That record then adds one TrackFormat for each service it declares.
     * If no type-134 record appears, the list in target is returned unchanged.
     */
    public List parseCaptions(ConfigFlag config) {
        ByteReader parser = new ByteReader((byte[]) config.payload);
        List captions = (List) this.target;
        while (parser.bytesLeft() > 0) {
            int type = parser.readUnsignedByte();
            int length = parser.readUnsignedByte();
            int dataEnd = parser.position + length;
            if (type == 134) {
                captions = new ArrayList();
                // Only the low five bits count, so a record declares at most 31 services.
                int serviceCount = parser.readUnsignedByte() & 31;
                for (int i = 0; i < serviceCount; i++) {
                    String language = parser.readString(3, StandardCharsets.UTF_8);
                    int serviceNumber = parser.readUnsignedByte();
                    // A set top bit marks a 708 digital service, whose number is the low six bits.
                    // Otherwise the service is 608 on fixed channel 1. For example, the byte 0x85
                    // gives digital service 5.
                    boolean isDigital = (serviceNumber & 128) != 0;
                    int serviceNumber2;
                    String mimeType;
                    if (isDigital) {
                        serviceNumber2 = serviceNumber & 63;
                        mimeType = "application/cea-708";
                    } else {
                        serviceNumber2 = 1;
                        mimeType = "application/cea-608";
                    }
                    byte easyReaderByte = (byte) parser.readUnsignedByte();
                    parser.skipBytes(1);
                    List initializationData = null;
                    if (isDigital) {
                        // Bit 0x40 of the flags byte becomes a one-byte initialization datum, 1
                        // for easy-reader and 0 otherwise. 608 services keep null initialization
                        // data.
                        boolean isEasyReader = (easyReaderByte & 64) != 0;
                        byte[] initializationDatum = ByteConstants.EMPTY;
                        initializationData =
                                Collections.singletonList(isEasyReader ? new byte[]{1} : new byte[]{0});
                    }
                    FormatBuilder format = new FormatBuilder();
                    format.setMimeType(mimeType);
                    format.language = language;
                    format.channel = serviceNumber2;
                    format.initializationData = initializationData;
                    captions.add(new TrackFormat(format));
                }
            }
            // Jumping to the record's declared end keeps the next record aligned, whether the body
            // was only partly read or not read at all.
            parser.setPosition(dataEnd);
        }
        return captions;
    }

    /**
     * ContentInfo builder role, kind 5, built from ClipData and a source. setFlags, setUri and
     * setExtras go through ContentInfoHelper, and build wraps the finished ContentInfo.
     */
    @Override
    public void setFlags(int flags) {
        ContentInfoHelper.setFlags((ContentInfo.Builder) this.target, flags);
    }

    /**
     * Child-bounds role: the first usable coordinate is the start padding. getRemainingCount gives
     * the last one as width minus end padding, so a width of 100 with end padding 8 gives 92.
     */
    @Override
    public int getCount() {
        ChildLayout data = (ChildLayout) this.target;
        return data.getStartPadding();
    }

    @Override
    public int getRemainingCount() {
        ChildLayout data = (ChildLayout) this.target;
        return data.width - data.getEndPadding();
    }

    /**
     * Never consumes a menu selection.
     */
    @Override
    public boolean onMenuItemSelected(PanelMenu menu, MenuItem item) {
        return false;
    }

    /**
     * Kind 9 returns target as it is. Any other kind treats target as a ContextProvider and builds
     * a new EventStoreOpenHelper on every call, using the schema version and a fixed name.
     */
    @Override
    public Object get() {
        Object result = this.target;
        switch (this.kind) {
            case 9:
                return result;
            default: {
                ContextProvider provider = (ContextProvider) this.target;
                Context context = (Context) provider.get();
                int schemaVersion = Integer.valueOf(EventStoreOpenHelper.SCHEMA_VERSION);
                return new EventStoreOpenHelper(schemaVersion, context, "com.google.android.datatransport.events");
            }
        }
    }

    /**
     * For kind 20, logs success. If warmup is enabled, it also logs a warmup event with the
     * generator's current attempt count and sets warmedUp, which stops onInitFailure from
     * retrying. Other kinds set the worker's init state to 1.
     */
    @Override
    public void onWebViewReady(Object wv) {
        switch (this.kind) {
            case 20: {
                SdkWebView webView = (SdkWebView) wv;
                Logger.info("Initialized webview successfully for SDKCore.");
                ConfigFlag2 warmupFlag = ConfigKeys.WEBVIEW_WARMUP_ENABLED;
                if ((Boolean) AdsSettings.INSTANCE.flagStore.get(warmupFlag)) {
                    Pair[] params = new Pair[5];
                    SignalGenerator generator = (SignalGenerator) this.target;
                    params[0] = new Pair<>("", "query_g");
                    params[1] = new Pair<>("ad_format", "BANNER");
                    params[2] = new Pair<>("rtype", Integer.toString(6));
                    params[3] = new Pair<>("scar", "true");
                    params[4] = new Pair<>("", Integer.toString(generator.attempts.get()));
                    SharedUtils.logEvent(generator.context, "", params);
                    generator.warmedUp.set(true);
                }
                return;
            }
            default:
                ((AtomicInteger) ((ListenableWorker2) this.target).initState).set(1);
                return;
        }
    }

    @Override
    public ContentPayload build() {
        return new ContentPayload(new AppRegistry(((ContentInfo.Builder) target).build()));
    }

    /**
     * Gives the outer left edge by taking off the decoration inset and the margin. For example,
     * left 50, inset 4 and margin 6 give 40.
     */
    @Override
    public int getLeftMargin(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (ItemLayoutParams) view.getLayoutParams();
        return view.getLeft()
                - ((ItemLayoutParams) view.getLayoutParams()).decorInsets.left
                - layoutParams.leftMargin;
    }

    /**
     * A RemoteException is logged and dropped, so the caller never sees a failed send.
     */
    @Override
    public void sendEvent(MessengerClient e) {
        try {
            RemoteEventSink sink = (RemoteEventSink) this.target;
            Bundle bundle = e.toBundle();
            sink.send(bundle);
        } catch (RemoteException ex) {
            Logger.warn("", ex);
        }
    }

    @Override
    public View getChildAt(int index) {
        ChildLayout data = (ChildLayout) this.target;
        View child = data.getChild(index);
        return child;
    }

    @Override
    public Object getAppContext() {
        Application app = (Application) ((Duplicable) this.target).duplicate();
        return new ApplicationHolder(app);
    }

    /**
     * Mirrors getLeftMargin on the right side: right 200 plus inset 4 plus margin 6 gives 210.
     */
    @Override
    public int getRightMargin(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (ItemLayoutParams) view.getLayoutParams();
        return view.getRight()
                + ((ItemLayoutParams) view.getLayoutParams()).decorInsets.right
                + layoutParams.rightMargin;
    }

    /**
     * Works under the client's lock. If a connection exists, the service is taken from it. If the
     * connection is dead, the client disconnects instead. notifyAll runs on every path, so threads
     * waiting on the lock wake up and check the service again.
     */
    @Override
    public void onCacheReady() {
        CacheClient client = (CacheClient) this.target;
        synchronized (client.lock) {
            try {
                BaseServiceClient connection = (CacheServiceClient) client.connection;
                if (connection != null) {
                    client.service = (CacheService) connection.getService();
                }
            } catch (DeadObjectException ex) {
                Logger.warn("Unable to obtain a cache service instance.", ex);
                ((CacheClient) this.target).disconnect();
            }


            ((CacheClient) this.target).lock.notifyAll();
        }
    }

    /**
     * Matches results to requests in the order they were started: the oldest pending request is
     * removed first. Both a missing request and a fragment that can no longer be found only log a
     * warning, and the result is dropped.
     */
    @Override
    public void onActivityResult(Object result) {
        ResultData data = (ResultData) result;
        FragmentManagerCompat fm = (FragmentManagerCompat) this.target;
        PendingResultRequest requestForResult = (PendingResultRequest) fm.pendingResults.pollFirst();
        if (requestForResult == null) {
            Log.w("FragmentManager", "No Activities were started for result for " + this);
            return;
        }
        String who = requestForResult.who;
        int requestCode = requestForResult.requestCode;
        FragmentBase fragment = fm.fragmentStore.findByWho(who);
        if (fragment == null) {
            Log.w("FragmentManager", "Activity result delivered for unknown Fragment "
                    + who);
            return;
        }
        fragment.onActivityResult(requestCode, data.resultCode, data.data);
    }

    @Override
    public void setExtras(Bundle bundle) {
        ContentInfo.Builder b = (ContentInfo.Builder) this.target;
        ContentInfoHelper.setExtras(b, bundle);
    }

    /**
     * If the toolbar's overflow menu is showing, the window callback is told that panel 108
     * closed. Otherwise onMenuOpened is sent only when onPreparePanel accepts the menu.
     */
    @Override
    public void onPanelOpened(PanelMenu menu) {
        ToolbarMenuCallback cb = (ToolbarMenuCallback) this.target;
        boolean overflowShowing = cb.actionBar.decorToolbar.isOverflowMenuShowing();
        Window.Callback windowCallback = cb.windowCallback;
        if (overflowShowing) {
            windowCallback.onPanelClosed(108, menu);
        } else if (windowCallback.onPreparePanel(0, null, menu)) {
            windowCallback.onMenuOpened(108, menu);
        }
    }

    /**
     * Sets the playback state to 1 when the holder has no listener or its listener is active. In
     * every other case the state stays as it was.
     */
    @Override
    public void onPageChanged(Object o) {
        PlaybackState playback = (PlaybackState) this.target;
        VideoHolder holder = (VideoHolder) o;
        VideoListener listener = holder.listener;
        if (listener == null || listener.isActive()) {
            playback.state = 1;
        }
    }

    /**
     * Relative corner values pass through unchanged. Any other value is wrapped with the negated
     * inset, so an inset of 3 gives an adjustment of -3.
     */
    public CornerValue applyInset(CornerValue value) {
        if (value instanceof RelativeCornerValue) {
            return value;
        }
        return new AdjustedCornerValue(-((InsetSource) this.target).getInset(), value);
    }

    /**
     * Replacing target switches this instance into the breadcrumb role. logBreadcrumb does nothing
     * until a handler has been stored here.
     */
    @Override
    public void registerReceiver(CoreBreadcrumbHandler handler) {
        this.target = handler;
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null);
        }
    }

    public MultiRoleAdapter() {
        this.kind = 4;
    }

    public MultiRoleAdapter(Handler handler) {
        this.kind = 23;
        this.target = new DeliveryHandler(this, handler);
    }

    /**
     * Turns the event into JSON and stamps it with the current time minus core.d. It then submits
     * a BreadcrumbTask to the core's background worker. A serialization failure only logs a
     * warning.
     */
    @Override
    public void logBreadcrumb(String eventName, Bundle params) {
        CoreBreadcrumbHandler handler = (CoreBreadcrumbHandler) this.target;
        if (handler != null) {
            try {
                String eventJson = "" + MultiRoleAdapter.toEventJson(eventName, params);
                CrashlyticsCore core = handler.core;
                long timestamp = System.currentTimeMillis() - core.d;
                BackgroundWorker worker = (BackgroundWorker) core.o.q;
                worker.submit(new BreadcrumbTask(core, timestamp, eventJson));
                return;
            } catch (JSONException e) {
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null);
                return;
            }
        }
    }

    @Override
    public void onAdShown(AdShownEvent event) {
        AdShowListener listener = (AdShowListener) this.target;
        listener.onAdShown(event);
    }

    /**
     * Resolves several splash attributes from the activity theme. The animated icon is applied
     * when it resolves. The post-splash theme is applied only when it resolves to a nonzero
     * resource id.
     */
    public void applySplashTheme() {
        TypedValue value = new TypedValue();
        MainActivity activity = (MainActivity) this.target;
        Resources.Theme theme = activity.getTheme();
        theme.resolveAttribute(R.attr.windowSplashScreenBackground, value, true);
        if (theme.resolveAttribute(R.attr.windowSplashScreenAnimatedIcon, value, true)) {
            int resId = value.resourceId;
            SplashCompat.setIcon(activity, resId);
        }
        theme.resolveAttribute(R.attr.splashScreenIconSize, value, true);
        if (theme.resolveAttribute(R.attr.postSplashScreenTheme, value, true)) {
            int themeId = value.resourceId;
            if (themeId != 0) {
                activity.setTheme(themeId);
            }
        }
    }

    /**
     * Unwraps the host's context. If that throws, it logs the error and leaves the host untouched.
     * Otherwise it hands the host a WrappedObject that wraps a HostContext built on that context,
     * and logs any remote failure.
     */
    public MultiRoleAdapter(RemoteContextHost host) {
        this.kind = 25;
        this.target = host;
        Context context;
        try {
            context = (Context) WrappedObject.unwrap(host.getContextWrapper());
        } catch (NullPointerException | RemoteException e) {
            Logger.warn("", e);
            context = null;
        }
        if (context != null) {
            HostContext hostContext = new HostContext(context);
            try {
                ((RemoteContextHost) this.target).setContextWrapper(new WrappedObject(hostContext));
            } catch (RemoteException e) {
                Logger.warn("", e);
            }
        }
    }

    public MultiRoleAdapter(TextView view) {
        this.kind = 6;
        this.target = new TextViewHelper(view);
    }

    @Override
    public void setUri(Uri uri) {
        ContentInfoHelper.setUri((ContentInfo.Builder) this.target, uri);
    }

    /**
     * Clears the service under the lock and wakes the waiters, so they do not keep using the old
     * instance.
     */
    @Override
    public void onCacheCleared(int cause) {
        CacheClient client = (CacheClient) this.target;
        synchronized (client.lock) {
            client.service = null;
            client.lock.notifyAll();
        }
    }

    public MultiRoleAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public MultiRoleAdapter(ClipData value, int source) {
        this.kind = 5;
        this.target = ContentInfoHelper.newBuilder(value, source);
    }

    /**
     * For kind 20, reports the exception and logs a failure event that carries the message and the
     * attempt count. Other kinds set the worker's init state to -1.
     */
    @Override
    public void onInitFailure(Throwable t) {
        switch (this.kind) {
            case 20: {
                AppGlobals.INSTANCE.core.reportException("SignalGeneratorImpl.initializeWebViewForSignalCollection", t);
                String message = t.getMessage();
                SignalGenerator client = (SignalGenerator) this.target;
                Pair[] params =
                        new Pair[]{
                                new Pair<>("sgf_reason", message),
                                        new Pair<>("", "query_g"),
                                        new Pair<>("ad_format", "BANNER"),
                                        new Pair<>("rtype", Integer.toString(6)),
                                        new Pair<>("scar", "true"),
                                        new Pair<>("", Integer.toString(client.attempts.get())),
                        };
                SharedUtils.logEvent(client.context, "", params);
                Logger.warn(
                        "Failed to initialize webview for loading SDKCore. ", t);

                ConfigFlag2 warmupFlag = ConfigKeys.WEBVIEW_WARMUP_ENABLED;
                AdsSettings settings = AdsSettings.INSTANCE;
                // Retry warming only while it has not succeeded and the attempt limit is not reached.
                if ((Boolean) settings.flagStore.get(warmupFlag) && !client.warmedUp.get()) {
                    // getAndIncrement returns the count from before this failure. With a limit of
                    // 3, the failures that see 0, 1 and 2 retry and the one that sees 3 does not.
                    // The count rises on every pass through here, whether or not a retry happens.
                    int attempt = client.attempts.getAndIncrement();
                    ConfigFlag2 maxAttemptsFlag = ConfigKeys.WEBVIEW_WARMUP_MAX_ATTEMPTS;
                    if (attempt < ((Integer) settings.flagStore.get(maxAttemptsFlag)).intValue()) {
                        client.retryWarmup();
                    }
                }
                return;
            }
            default:
                ((AtomicInteger) ((ListenableWorker2) this.target).initState).set(-1);
                return;
        }
    }

    /**
     * Keeps only the sink, which sendEvent uses.
     */
    public MultiRoleAdapter(EventSource owner, RemoteEventSink sink) {
        this.kind = 27;
        this.target = sink;
    }

}
