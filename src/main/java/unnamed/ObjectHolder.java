/*
 * One object plays many unrelated callback roles, and the constructor that ran decides which role
 * applies. Each constructor records a kind and sets target. Most methods cast target to the one
 * type they need, so a method only works on an instance whose target has that type. toString and
 * applyTo branch on kind instead. The static database is shared by every instance: it is opened by
 * the Context constructor and read by hasFavorite. The RecyclerView methods reach holder, recycler
 * and state fields through ServedInternals by name, and end by setting the flags the next layout
 * pass reads.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowInsets;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.internal.ads.zzdms;
import com.google.android.material.appbar.AppBarLayout;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.InvocationHandler;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;
import org.json.JSONException;
import org.json.JSONObject;

public final class ObjectHolder implements WebMessageListenerBoundaryInterface,WindowInsetsApplier, FailureListener, EngineLoadListener, MenuItemListener, PageChangeListener, BundleListener, CompletionListener, DigestListener, ItemRangeListener, ViewListener, ActionListener, ProviderListener, FeatureProvider, SessionListener, SettingsListener {
    /**
     * Fallback used by the default branch of the int constructor when the descriptor-based factory
     * cannot be looked up.
     */
    public static final MessageFactories defaultFactory = new MessageFactories(1);
    /**
     * Static and shared by all instances; every run of the Context constructor replaces it, and
     * hasFavorite needs one such run to have happened first.
     */
    public static SQLiteDatabase database;
    /**
     * Fixed at construction; the int constructor, toString and applyTo choose their branch from
     * it.
     */
    public final int kind;
    /**
     * Its type depends on the constructor used; methods cast it without checking, so calling a
     * method meant for another kind throws ClassCastException.
     */
    public Object target;
    public static final ListFactory emptyListFactory = new ListFactory(23);

    /**
     * Kinds 2, 19, 21 and 23 get their own target; every other value, including 0, gets the
     * composite message info factory from the default branch.
     */
    public ObjectHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 2:
                {
                    ProtoSchemas schemas = ProtoSchemas.INSTANCE;
                    // The generated factory comes first in the group and the empty list factory
                    // second.
                    InfoFactory[] factories = {InfoFactories.GENERATED, emptyListFactory};
                    FactoryGroup group = new FactoryGroup(12, factories);
                    Charset charset = GmsProtoInternal.CHARSET;
                    target = group;
                    return;
                }
            case 19:
                // A latch of one, released by the first of onError, onResult or onComplete. Later
                // countDown calls have no effect.
                target = new CountDownLatch(1);
                return;
            case 21:
                // Starts empty; the setConsent methods fill it and toString reads it, with missing
                // types shown as UNSET.
                target = new EnumMap<>(ConsentType.class);
                return;
            case 23:
                // The shared immutable empty list, so nothing can be added through this holder.
                target = Collections.EMPTY_LIST;
                return;
            default:
                {
                    SchemaRegistry registry = SchemaRegistry.INSTANCE;
                    MessageInfoFactory descriptorFactory;
                    // The descriptor-based factory is optional; fall back to the default one when it is absent
                    try {
                        // Any exception here, from a missing class or method to a failed call,
                        // leads to the default factory, so construction itself never fails at this
                        // step.
                        descriptorFactory = (MessageInfoFactory) Class.forName("androidx.datastore.preferences.protobuf.DescriptorMessageInfoFactory")
                                .getDeclaredMethod("getInstance", null).invoke(null, null);
                    } catch (Exception e) {
                        descriptorFactory = defaultFactory;
                    }
                    // The array goes straight into the composite's field, generated factory first.
                    MessageInfoFactory[] factories = {MessageFactories.GENERATED, descriptorFactory};
                    CompositeMessageInfoFactory composite = new CompositeMessageInfoFactory();
                    composite.factories = factories;
                    Charset charset = ProtoInternal.CHARSET;
                    target = composite;
                    return;
                }
        }
    }

    /**
     * Times an engine load from task.startTime and schedules the follow-up run on the main thread.
     * For example, with startTime 1000 and a current time of 1250, 250 is appended to latencies.
     * The log shows the first entry of the list, which is this value only when the list was empty
     * before.
     */
    @Override
    public void onEngineLoaded() {
        EngineLoadTask task = (EngineLoadTask) this.target;
        long currentTimeMillis = System.currentTimeMillis();
        long startTime = task.startTime;
        ArrayList latencies = (ArrayList) task.latencies;
        latencies.add(Long.valueOf(currentTimeMillis - startTime));
        String latency = String.valueOf(latencies.get(0));
        int length = latency.length();
        // The capacity of 52 covers the 48 characters of the prefix plus the 4 of " ms.", so the
        // builder never grows.
        Logger.debug(new StringBuilder(length + 52).append("LoadNewJavascriptEngine(onEngLoaded) latency is ").append(latency)
                .append(" ms.").toString());
        Handler handler = AdUtil.mainHandler;
        // The runnable gets the same latencies list object, not a copy.
        EngineLoadRunnable runnable = new EngineLoadRunnable((EngineContext) task.context, (EngineCallback) task.callback,
                (EngineRequest) task.request, latencies, startTime, 1);
        Flag delayFlag = Flags.LOAD_DELAY;
        // The delay in milliseconds is the LOAD_DELAY value from the flag store, unboxed from an
        // Integer.
        handler.postDelayed(runnable, ((Integer) AdConfig.INSTANCE.flagStore.get(delayFlag)).intValue());
    }

    /**
     * Reads the current item from the view passed in but moves the pager held in
     * resourceHolder.fourthRef, which may be a different pager. It moves only while that pager
     * accepts user input, and reports true either way.
     */
    @Override
    public boolean movePrevious(View view) {
        ViewPager2 viewPager2 = (ViewPager2) view;
        ResourceHolder resourceHolder = (ResourceHolder) this.target;
        int previousItem = viewPager2.getCurrentItem() - 1;
        ViewPager2 pager = (ViewPager2) resourceHolder.fourthRef;
        if (pager.isUserInputEnabled()) {
            pager.setCurrentItem(previousItem, true);
        }
        return true;
    }
    @Override
    public boolean onMenuItemSelected(MenuData contextMenu, MenuItem menuItem) {
        return false;
    }

    /**
     * One of three ways to release the kind 19 latch; whichever of onError, onResult and
     * onComplete comes first releases any waiter.
     */
    @Override
    public void onError(Exception exception) {
        ((CountDownLatch) this.target).countDown();
    }

    @Override
    public WindowInsetsCompat applyInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        AppBarLayout appBarLayout = (AppBarLayout) this.target;
        // An AppBarLayout that does not fit system windows is treated as having no insets at all.
        WindowInsetsCompat window = appBarLayout.getFitsSystemWindows() ? windowInsetsCompat : null;
        // The served bar keeps AndroidX insets: the platform insets behind these are wrapped for
        // it, and insets with none behind them become AndroidX's all-zero insets.
        WindowInsets platformInsets = window == null ? null : window.toWindowInsets();
        androidx.core.view.WindowInsetsCompat servedInsets = window == null ? null : platformInsets == null
                ? new androidx.core.view.WindowInsetsCompat((androidx.core.view.WindowInsetsCompat) null)
                : androidx.core.view.WindowInsetsCompat.toWindowInsetsCompat(platformInsets, appBarLayout);
        // The layout and draw state is touched only when the insets differ from the stored ones,
        // so repeated equal insets cost nothing.
        if (!Objects.equals(ServedInternals.get(appBarLayout, "lastInsets"), servedInsets)) {
            ServedInternals.set(appBarLayout, "lastInsets", servedInsets);
            // The bar draws only when it has a status bar foreground and a positive top inset;
            // otherwise it is marked will-not-draw.
            boolean z = appBarLayout.getStatusBarForeground() != null && (int) ServedInternals.invoke(appBarLayout, "getTopInset") > 0;
            appBarLayout.setWillNotDraw(!z);
            appBarLayout.requestLayout();
        }
        // The incoming insets go back unchanged and unconsumed, whatever was stored.
        return windowInsetsCompat;
    }

    /**
     * Two fixed feature names; the array buffer one matches the byte array branch in
     * onPostMessage.
     */
    @Override
    public String getSupportedFeatures()[] {
        return new String[]{"WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER"};
    }

    @Override
    public long capacity2() {
        // For a kind 22 holder the target is a slice, so its capacity is the remaining bytes of
        // the buffer at construction; for example, capacity 100 at position 20 gives 80.
        return ((ByteBuffer) this.target).capacity();
    }
    /**
     * All four arguments are ignored; any update just refreshes the session source.
     */
    @Override
    public void onUpdate(int code, String first, String second, boolean flag) {
        ((SessionSource) this.target).refresh();
    }

    /**
     * Marks every item in the half-open range from positionStart to positionStart plus itemCount
     * as changed. With positionStart 3 and itemCount 2, holders at 3 and 4 are touched and 5 is
     * not. Attached children are flagged and keep any payload, while cached holders in the range
     * are flagged and then dropped from the cache.
     */
    public void updateRange(int positionStart, int itemCount, Object payload) {
        RecyclerView recyclerView = (RecyclerView) this.target;
        // The served ChildHelper's unfiltered children are the RecyclerView's own child views,
        // hidden ones included.
        int childCount = recyclerView.getChildCount();
        int positionEnd = positionStart + itemCount;
        int i = 0;
        while (i < childCount) {
            View view = recyclerView.getChildAt(i);
            RecyclerView.ViewHolder vh = recyclerView.getChildViewHolder(view);
            // Holders that report shouldIgnore are left untouched.
            if (vh != null && !(boolean) ServedInternals.invoke(vh, "shouldIgnore")) {
                int position = (int) ServedInternals.get(vh, "mPosition");
                if (position >= positionStart && position < positionEnd) {
                    ServedInternals.invoke(vh, "addFlags", 2);
                    // No payload means flag 1024 as well as flag 2.
                    if (payload == null) {
                        ServedInternals.invoke(vh, "addFlags", 1024);
                    } else if (((int) ServedInternals.get(vh, "mFlags") & 1024) == 0) {
                        if (ServedInternals.get(vh, "mPayloads") == null) {
                            // The unmodifiable view wraps this same list, so payloads added later
                            // show through it.
                            List<Object> payloads = new ArrayList<>();
                            ServedInternals.set(vh, "mPayloads", payloads);
                            ServedInternals.set(vh, "mUnmodifiedPayloads", Collections.unmodifiableList(payloads));
                        }
                        ((List<Object>) ServedInternals.get(vh, "mPayloads")).add(payload);
                    }
                    RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
                    // The child's insets are marked dirty so they are measured again.
                    ServedInternals.set(layoutParams, "mInsetsDirty", true);
                }
            }
            ++i;
        }
        RecyclerView.Recycler recycler = (RecyclerView.Recycler) ServedInternals.get(recyclerView, "mRecycler");
        ArrayList arrayList = (ArrayList) ServedInternals.get(recycler, "mCachedViews");
        // The cache is walked backwards because recycleCachedViewAt removes the entry and shifts
        // the later entries down.
        i = arrayList.size() - 1;
        while (i >= 0) {
            RecyclerView.ViewHolder vh = (RecyclerView.ViewHolder) arrayList.get(i);
            if (vh != null) {
                int position = (int) ServedInternals.get(vh, "mPosition");
                if (position >= positionStart && position < positionEnd) {
                    ServedInternals.invoke(vh, "addFlags", 2);
                    // Unlike attached children, cached holders in the range get no payload; they
                    // are only flagged and recycled.
                    ServedInternals.invoke(recycler, "recycleCachedViewAt", i);
                }
            }
            --i;
        }
        // Set even when no holder fell in the range.
        ServedInternals.set(recyclerView, "mItemsChanged", true);
    }

    /**
     * Turns a web message into a session command for the session manager in target. The payload
     * comes from the payload interface when that feature is supported, or else from the plain data
     * string. A payload type other than string or array buffer yields null, and the message is
     * dropped.
     */
    @Override
    public void onPostMessage(WebView webView, InvocationHandler invocationHandler, Uri uri, boolean isMainFrame, InvocationHandler invocationHandler2) {
        MessagePayload webMessage;
        WebMessageBoundaryInterface webMessageBoundaryInterface = (WebMessageBoundaryInterface) BoundaryCasts.castTo(WebMessageBoundaryInterface.class, invocationHandler);
        InvocationHandler[] ports = webMessageBoundaryInterface.getPorts();
        ComponentHolder[] pieceHolderArray = new ComponentHolder[ports.length];
        for (int i = 0; i < ports.length; ++i) {
            InvocationHandler invocationHandler3 = ports[i];
            // Each port gets its own kind 19 component holder wrapping the cast port interface.
            ComponentHolder portHolder = new ComponentHolder(19, false);
            portHolder.obj = (WebMessagePortBoundaryInterface) BoundaryCasts.castTo(WebMessagePortBoundaryInterface.class, invocationHandler3);
            pieceHolderArray[i] = portHolder;
        }
        if (WebFeatures.messagePayloads.isSupported()) {
            WebMessagePayloadBoundaryInterface webMessagePayloadBoundaryInterface = (WebMessagePayloadBoundaryInterface) BoundaryCasts.castTo(WebMessagePayloadBoundaryInterface.class, webMessageBoundaryInterface.getMessagePayload());
            switch (webMessagePayloadBoundaryInterface.getType()) {
                case 0: {
                    String stringContent = webMessagePayloadBoundaryInterface.getAsString();
                    webMessage = new MessagePayload(stringContent);
                    break;
                }
                case 1: {
                    byte[] arrayBuffer = webMessagePayloadBoundaryInterface.getAsArrayBuffer();
                    webMessage = new MessagePayload(arrayBuffer);
                    break;
                }
                default: {
                    webMessage = null;
                    break;
                }
            }
        } else {
            String data = webMessageBoundaryInterface.getData();
            webMessage = new MessagePayload(data);
        }
        if (webMessage != null) {
            JsReplyProxyBoundaryInterface jsReplyProxyBoundaryInterface = (JsReplyProxyBoundaryInterface) BoundaryCasts.castTo(JsReplyProxyBoundaryInterface.class, invocationHandler2);
            // Fetches or creates the peer on the reply proxy before the message is handled.
            PeerHandle peer = (PeerHandle) jsReplyProxyBoundaryInterface.getOrCreatePeer(new PeerCallback(1, jsReplyProxyBoundaryInterface));
            SessionManager session = (SessionManager) ((SessionHolder) this.target).manager;
            // Only a string payload is parsed; any other type throws IllegalStateException naming
            // its type.
            switch (webMessage.type) {
                case 0:
                    String json = webMessage.value;
                    try {
                        // Expects, for example,
                        // {"method":"startSession","data":{"adSessionId":"x"}}, which calls
                        // start("x"). A missing key or bad JSON raises JSONException, which is
                        // reported and not rethrown.
                        JSONObject js = new JSONObject(json);
                        String method = js.getString("method");
                        JSONObject js2 = js.getJSONObject("data");
                        String value = js2.getString("adSessionId");
                        // Method names other than the two handled here are ignored.
                        switch (method) {
                            case "startSession": {
                                session.start(value);
                                break;
                            }
                            case "finishSession": {
                                // finishSession on an unknown id does nothing; a known one is
                                // closed before it is removed from the map.
                                Object setting = session.sessions.get(value);
                                if (setting == null) break;
                                ((SessionEntry) setting).close();
                                session.sessions.remove(value);
                            }
                        }
                        break;
                    }
                    catch (JSONException e) {
                        ErrorReporter.report("Error parsing JS message in JavaScriptSessionService.", e);
                    }
                    break;
                default: {
                    String string = webMessage.type != 0 ? (webMessage.type != 1 ? "Unknown" : "ArrayBuffer") : "String";
                    String genericMessage = "String";
                    String msg = "Wrong data accessor type detected. " + string + " expected, but got " + genericMessage;
                    throw new IllegalStateException(msg);
                }
            }
        }
    }

    @Override
    public void updateDigests(MessageDigest[] messageDigestArray, long offset, int length) {
        // The buffer is shared by every caller, so setting its bounds and slicing happen under a
        // lock on it.
        ByteBuffer byteBuffer2 = (ByteBuffer) this.target;
        ByteBuffer byteBuffer;
        synchronized (byteBuffer2) {
            // Limit is set before position because Buffer.position throws when the new position
            // exceeds the current limit. With offset 10 and length 5, the slice covers bytes 10 to
            // 14. The calls go through Buffer so they bind to the Buffer methods, not to the
            // ByteBuffer overrides of newer JDKs.
            int start = (int) offset;
            ((Buffer) byteBuffer2).limit(start + length);
            ((Buffer) byteBuffer2).position(start);
            // The slice has its own position and limit, so the digests can read it after the lock
            // is released, even if others move the shared buffer.
            byteBuffer = byteBuffer2.slice();
        }

        for (MessageDigest messageDigest : messageDigestArray) {
            ((Buffer) byteBuffer).position(0);
            messageDigest.update(byteBuffer);
        }
    }

    @Override
    public String toString() {
        // Only kind 21 has a custom form; all other kinds use Object.toString.
        switch (this.kind) {
            case 21: {
                // The result is "1" followed by one code per ConsentType, in declaration order. A
                // type with no entry adds UNSET's code, so the length is always one more than the
                // number of types.
                StringBuilder stringBuilder = new StringBuilder("1");
                for (ConsentType consentType : ConsentType.values()) {
                    ConsentStatus consentStatus = (ConsentStatus)((EnumMap)this.target).get((Object)consentType);
                    if (consentStatus == null) {
                        consentStatus = ConsentStatus.UNSET;
                    }
                    stringBuilder.append(consentStatus.code);
                }
                return stringBuilder.toString();
            }}
        return super.toString();
    }

    @Override
    public AdResult loadBannerAd() {
        AdLoader loader = (AdLoader) this.target;
        try {
            // Blocks on the task's result; only a NullPointerException becomes a failed result,
            // and any other exception propagates.
            return (AdResult) loader.createAd(loader.adContext, null, "BANNER", null, null, new Bundle()).task.result();
        } catch (NullPointerException e) {
            return ResultUtil.failed(e);
        }
    }

    @Override
    public void onPrepareMenuItems(MenuData menu) {
        boolean overflowShowing;
        Toolbar toolbar = (Toolbar) this.target;
        overflowShowing = toolbar.isOverflowMenuShowing();

        // The served Toolbar (appcompat 1.3.1) has no menu host helper and so no providers; the
        // loop only runs on a Toolbar that has one.
        if (!overflowShowing && ServedInternals.has(toolbar, "mMenuHostHelper")) {
            Iterator<ItemListener> iterator = ((CopyOnWriteArrayList<ItemListener>) ServedInternals.get(ServedInternals.get(toolbar, "mMenuHostHelper"), "mMenuProviders")).iterator();
            while (iterator.hasNext()) {
                try {
                    ((ProviderEntry) iterator.next()).target.close();
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }
        }
        // The served callback is told through onMenuModeChange, which takes the menu as the
        // MenuBuilder it is.
        MenuBuilder.Callback callback = (MenuBuilder.Callback) ServedInternals.get(toolbar, "mMenuBuilderCallback");
        if (callback != null) {
            callback.onMenuModeChange((MenuBuilder) menu);
        }
    }

    @Override
    public void onResult(Object object) {
        ((CountDownLatch) this.target).countDown();
    }

    /**
     * Forwards the bundle to the analytics logger, tagged with two fixed strings.
     */
    @Override
    public void logEvent(Bundle bundle) {
        ((AnalyticsLogger) ((AnalyticsBridge) this.target)).logEvent("clx", bundle, "_ae");
    }

    @Override
    public void onComplete() {
        ((CountDownLatch) this.target).countDown();
    }

    /**
     * Dispatches by change type: 1 adds, 2 removes, 4 updates and 8 moves items in the layout
     * manager. Any other type is ignored.
     */
    public void notifyItemEvent(ItemChange change) {
        RecyclerView recyclerView = (RecyclerView) this.target;
        switch (change.type) {
            case 1: {
                recyclerView.getLayoutManager().onItemsAdded(recyclerView, change.start, change.count);
                return;
            }
            case 2: {
                recyclerView.getLayoutManager().onItemsRemoved(recyclerView, change.start, change.count);
                return;
            }
            case 4: {
                recyclerView.getLayoutManager().onItemsUpdated(recyclerView, change.start, change.count);
                return;
            }
            case 8: {
                // A move is one item from start to the position in count.
                recyclerView.getLayoutManager().onItemsMoved(recyclerView, change.start, change.count, 1);
            }
        }
    }

    @Override
    public Object get() {
        // Returns the package name of the context from the provider; a null name is reported
        // through ErrorLog.fail, and null is then returned.
        Context context = (Context)((ContextProvider)this.target).get();
        String packageName = context.getPackageName();
        String string = packageName;
        if (string == null) {
            ErrorLog.fail("Cannot return null from a non-@Nullable @Provides method");
            return null;
        }
        return string;
    }

    @Override
    public void onFailure(Throwable th) {
        ((StateHolder) this.target).state.setEnabled(false);
    }

    /**
     * Finds the attached holder at an adapter position, skipping holders that report isRemoved.
     * The first visible match is returned at once. A hidden match is only remembered and is
     * replaced by any later one, so the result is a visible holder or null. For example, a hidden
     * holder and a visible holder both at position 5 give the visible one, while a hidden holder
     * alone gives null.
     */
    public RecyclerView.ViewHolder findViewHolder(int position) {
        RecyclerView recyclerView = (RecyclerView) this.target;
        int childCount = recyclerView.getChildCount();
        RecyclerView.ViewHolder found = null;
        for (int i = 0; i < childCount; i++) {
            RecyclerView.ViewHolder vh = recyclerView.getChildViewHolder(recyclerView.getChildAt(i));
            if (vh != null && !(boolean) ServedInternals.invoke(vh, "isRemoved") && (int) ServedInternals.get(vh, "mPosition") == position) {
                Object childHelper = ServedInternals.get(recyclerView, "mChildHelper");
                View itemView = vh.itemView;
                // A visible holder wins; a hidden one is only remembered
                if (!((List) ServedInternals.get(childHelper, "mHiddenViews")).contains(itemView)) {
                    found = vh;
                    break;
                }
                found = vh;
            }
        }
        if (found != null) {
            Object childHelper = ServedInternals.get(recyclerView, "mChildHelper");
            View itemView = found.itemView;
            if (!((List) ServedInternals.get(childHelper, "mHiddenViews")).contains(itemView)) {
                return found;
            }
            // The log line is written only when RecyclerView's DEBUG field is true.
            if ((boolean) ServedInternals.get(RecyclerView.class, "DEBUG")) {
                Log.d("RecyclerView", "assuming view holder cannot be find because it is hidden");
            }
        }
        return null;
    }

    /**
     * Shifts every holder at or after positionStart forward by itemCount. Inserting 3 items at
     * position 2 moves a holder at 2 to 5 and leaves one at 1 alone. Attached children that report
     * shouldIgnore are skipped; cached holders get no such check.
     */
    public void offsetPositionsForInsert(int positionStart, int itemCount) {
        RecyclerView recyclerView = (RecyclerView) this.target;
        int childCount = recyclerView.getChildCount();
        for (int i = 0; i < childCount; ++i) {
            RecyclerView.ViewHolder vh = recyclerView.getChildViewHolder(recyclerView.getChildAt(i));
            if (vh == null || (boolean) ServedInternals.invoke(vh, "shouldIgnore")) continue;
            int position = (int) ServedInternals.get(vh, "mPosition");
            if (position < positionStart) continue;
            if ((boolean) ServedInternals.get(RecyclerView.class, "DEBUG")) {
                Log.d("RecyclerView", "offsetPositionRecordsForInsert attached child " + i + " holder " + vh + " now at position " + (position + itemCount));
            }
            ServedInternals.invoke(vh, "offsetPosition", itemCount, false);
            // The structure-changed mark is set once per shifted child, and only when at least one
            // child shifts.
            ServedInternals.set(ServedInternals.get(recyclerView, "mState"), "mStructureChanged", true);
        }
        RecyclerView.Recycler recycler = (RecyclerView.Recycler) ServedInternals.get(recyclerView, "mRecycler");
        ArrayList arrayList = (ArrayList) ServedInternals.get(recycler, "mCachedViews");
        int cacheSize = arrayList.size();
        for (int i = 0; i < cacheSize; ++i) {
            RecyclerView.ViewHolder vh = (RecyclerView.ViewHolder) arrayList.get(i);
            if (vh == null) continue;
            int position = (int) ServedInternals.get(vh, "mPosition");
            if (position < positionStart) continue;
            if ((boolean) ServedInternals.get(RecyclerView.class, "DEBUG")) {
                Log.d("RecyclerView", "offsetPositionRecordsForInsert cached " + i + " holder " + vh + " now at position " + (position + itemCount));
            }
            ServedInternals.invoke(vh, "offsetPosition", itemCount, false);
        }
        // Layout is requested and the added-or-removed flag set even when nothing shifted.
        recyclerView.requestLayout();
        ServedInternals.set(recyclerView, "mItemsAddedOrRemoved", true);
    }

    /**
     * Moves one item and shifts the positions between its old and new place. From 2 to 5, the
     * holder at 2 gets plus 3 and becomes 5, while holders at 3, 4 and 5 get minus 1 and become 2,
     * 3 and 4. From 5 to 2, the holder at 5 gets minus 3, and those at 2, 3 and 4 get plus 1.
     * Holders outside the inclusive range keep their positions.
     */
    public void offsetPositionsForMove(int fromPosition, int toPosition) {
        int inBetweenOffset;
        int end;
        int i;
        int start;
        RecyclerView recyclerView = (RecyclerView) this.target;
        int childCount = recyclerView.getChildCount();
        if (fromPosition < toPosition) {
            inBetweenOffset = -1;
            start = fromPosition;
            end = toPosition;
        } else {
            start = toPosition;
            end = fromPosition;
            inBetweenOffset = 1;
        }
        for (int child = 0; child < childCount; ++child) {
            RecyclerView.ViewHolder vh = recyclerView.getChildViewHolder(recyclerView.getChildAt(child));
            // Attached children are not checked for shouldIgnore here, unlike in
            // offsetPositionsForInsert.
            if (vh == null) continue;
            int position = (int) ServedInternals.get(vh, "mPosition");
            if (position < start || position > end) continue;
            if ((boolean) ServedInternals.get(RecyclerView.class, "DEBUG")) {
                Log.d("RecyclerView", "offsetPositionRecordsForMove attached child " + child + " holder " + vh);
            }
            if (position == fromPosition) {
                ServedInternals.invoke(vh, "offsetPosition", toPosition - fromPosition, false);
            } else {
                ServedInternals.invoke(vh, "offsetPosition", inBetweenOffset, false);
            }
            ServedInternals.set(ServedInternals.get(recyclerView, "mState"), "mStructureChanged", true);
        }
        RecyclerView.Recycler recycler = (RecyclerView.Recycler) ServedInternals.get(recyclerView, "mRecycler");
        ArrayList arrayList = (ArrayList) ServedInternals.get(recycler, "mCachedViews");
        // The same range and offset are computed again for the cached holders.
        if (fromPosition < toPosition) {
            inBetweenOffset = -1;
            start = fromPosition;
            end = toPosition;
        } else {
            start = toPosition;
            end = fromPosition;
            inBetweenOffset = 1;
        }
        int cacheSize = arrayList.size();
        for (i = 0; i < cacheSize; ++i) {
            RecyclerView.ViewHolder vh = (RecyclerView.ViewHolder) arrayList.get(i);
            if (vh == null) continue;
            int position = (int) ServedInternals.get(vh, "mPosition");
            if (position < start || position > end) continue;
            if (position == fromPosition) {
                ServedInternals.invoke(vh, "offsetPosition", toPosition - fromPosition, false);
            } else {
                ServedInternals.invoke(vh, "offsetPosition", inBetweenOffset, false);
            }
            // For cached holders the log line follows the offset.
            if (!(boolean) ServedInternals.get(RecyclerView.class, "DEBUG")) continue;
            Log.d("RecyclerView", "offsetPositionRecordsForMove cached child " + i + " holder " + vh);
        }
        recyclerView.requestLayout();
        ServedInternals.set(recyclerView, "mItemsAddedOrRemoved", true);
    }
    /**
     * Stores the given kind and object as they are, without any checks.
     */
    public ObjectHolder(int n, Object object) {
        this.kind = n;
        this.target = object;
    }
    public ObjectHolder(EnumMap enumMap) {
        this.kind = 21;
        // Copies the entries into a new map, so later changes to the argument do not reach this
        // holder.
        this.target = new EnumMap(ConsentType.class);
        ((EnumMap)this.target).putAll(enumMap);
    }

    /**
     * Wires the edit text for kind 9. A TextWatcherAdapter is registered on it and stored with the
     * view in the callback that becomes target. The shared WatcherRegistry is then set as its
     * editable factory.
     */
    public ObjectHolder(EditText editText) {
        this.kind = 9;
        ServerSelectCallback callback = new ServerSelectCallback();
        callback.view = editText;
        TextWatcherAdapter watcher = new TextWatcherAdapter(editText);
        callback.watcher = watcher;
        editText.addTextChangedListener(watcher);
        if (WatcherRegistry.instance == null) {
            Object lock = WatcherRegistry.lock;
            synchronized (lock) {
                // The second check, made under the lock, keeps two threads that both passed the
                // first check from each creating a registry.
                if (WatcherRegistry.instance == null) {
                    WatcherRegistry registry = new WatcherRegistry();
                    try {
                        // Loaded without running its static initializers, since the second
                        // argument is false.
                        WatcherRegistry.changeWatcherClass = Class.forName("android.text.DynamicLayout$ChangeWatcher", false, WatcherRegistry.class.getClassLoader());
                    }
                    catch (Throwable throwable) {
                        // the watcher class stays unset when it cannot be loaded
                    }
                    WatcherRegistry.instance = registry;
                }
            }
        }
        editText.setEditableFactory(WatcherRegistry.instance);
        this.target = callback;
    }


    /**
     * Maps a numeric code to a status and stores it for the type. Both -20 and 0 give API; for
     * example, 30 gives INITIALIZATION, and an unlisted code such as 5 gives UNSET.
     */
    public void setConsentFromCode(ConsentType type, int code) {
        ConsentStatus state;
        switch (code) {
            case -30: {
                state = ConsentStatus.TCF;
                break;
            }
            case -20: {
                state = ConsentStatus.API;
                break;
            }
            case -10: {
                state = ConsentStatus.MANIFEST;
                break;
            }
            case 0: {
                state = ConsentStatus.API;
                break;
            }
            case 30: {
                state = ConsentStatus.INITIALIZATION;
                break;
            }
            default: {
                state = ConsentStatus.UNSET;
            }
        }
        ((EnumMap)this.target).put(type, (Object)state);
    }
    public void setConsentStatus(ConsentType consentType, ConsentStatus consentStatus) {
        ((EnumMap)this.target).put((Object)consentType, (Object)consentStatus);
    }


    /**
     * Links both ways: the writer's holder field points back to this object, which writeMessage
     * passes to the serializer.
     */
    public ObjectHolder(ProtoWriter output) {
        this.kind = 6;
        ProtoInternal.checkNotNull(output, "output");
        this.target = output;
        output.holder = this;
    }
    public ObjectHolder(boolean initialValue) {
        this.kind = 4;
        this.target = new AtomicBoolean(initialValue);
    }
    /**
     * Counts rows in favorites whose item matches id and whose status is '1'; any row gives true.
     * The cursor is closed before returning.
     */
    public static boolean hasFavorite(String id) {
        String s = "SELECT * FROM "+"favorites"+" WHERE item = ? AND status ='"+"1"+"'";
        Cursor c = database.rawQuery(s, new String[]{String.valueOf(id)});
        boolean b = (c.getCount() > 0);
        c.close();
        return b;
    }
    public ObjectHolder(ClientBinder clientBinder) {
        this.kind = 5;
        Preconditions.checkNotNull(clientBinder);
        this.target = clientBinder;
    }

    /**
     * Opens a writable database and stores it in the static field, replacing any database opened
     * by an earlier instance.
     */
    public ObjectHolder(Context context) {
        this.kind = 8;
        SQLiteOpenHelper helper = new DbHelper(context);
        this.target = helper;
        database = helper.getWritableDatabase();
    }

    @Override
    public void onSuccess(Object object) {
        AdEvent event = (AdEvent) object;
        ((StateHolder) this.target).state.setEnabled(true);
    }
    public void refreshContent() {
        ((ContentHolder) this.target).manager.refresh();
    }

    /**
     * The slice shares content from the buffer's current position to its limit, so offsets given
     * to updateDigests start at that position.
     */
    public ObjectHolder(ByteBuffer byteBuffer) {
        this.kind = 22;
        this.target = byteBuffer.slice();
    }
    /**
     * Gathers a component holder for each binder the source lists. A failed register is only
     * logged, and collection goes ahead. Entries that are not IBinder, or whose adapter gives
     * null, are skipped. A RemoteException in the second block leaves whatever was added before
     * it.
     */
    public ObjectHolder(BinderSource binderSource) {
        this.kind = 25;
        this.target = new ArrayList();
        try {
            binderSource.register();
        }
        catch (RemoteException remoteException) {
            Logger.error("", remoteException);
        }
        try {
            ArrayList binders = binderSource.getBinders();
            int size = binders.size();
            int i = 0;
            while (i < size) {
                Object binder = binders.get(i);
                i++;
                RemoteCallback callback = binder instanceof IBinder ? BinderAdapter.asInterface((IBinder) binder) : null;

                if (callback == null) continue;
                ((ArrayList)this.target).add(new ComponentHolder(callback));
            }
        }
        catch (RemoteException remoteException) {
            Logger.error("", remoteException);
        }
    }

    public void writeMessage(int fieldNumber, Object object, MessageSerializer messageSerializer) throws IOException {
        ProtoWriter writer = (ProtoWriter)this.target;
        androidx.datastore.preferences.protobuf.a message = (androidx.datastore.preferences.protobuf.a)object;
        // group start and end tags around the serialized message
        writer.writeTag(fieldNumber, 3);
        // The serializer writes into writer.holder, the holder the ProtoWriter constructor linked
        // to this writer.
        messageSerializer.writeTo(message, writer.holder);
        writer.writeTag(fieldNumber, 4);
    }

    @Override
    public void applyTo(Object object) {
        // Kind 28 feeds target to a zzdms sink; every other kind delivers it to a MetaSink.
        switch (this.kind) {
            case 28: {
                ((ZzdmsSink) object).accept((zzdms) this.target);
                return;
            }
        } {
            ((MetaSink) object).deliver((Delivery) this.target);
        }

    }
}
