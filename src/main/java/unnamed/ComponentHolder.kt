/*
 * Holds one object whose role is fixed at construction and implements many unrelated callback
 * interfaces by forwarding each one to that object. `kind` records the role and `obj` carries the
 * payload: the one-argument constructor builds a payload for some kinds, and the other
 * constructors each set a fixed kind and payload. Each override casts `obj` to the one type it
 * needs, so a holder answers only the callbacks that match how it was built; any other call fails
 * on the cast. Nothing is shared between instances except the companion values, and `obj` stays
 * mutable for as long as the holder lives.
 */
package unnamed

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.os.Build
import android.os.CancellationSignal
import android.os.Handler
import android.os.IBinder
import android.os.IInterface
import android.os.Looper
import android.os.RemoteException
import android.preference.PreferenceManager
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.profileinstaller.ProfileInstallReceiver
import app.BlacklistedActivity
import com.android.volley.ExecutorDelivery
import com.android.volley.Request
import com.android.volley.Response
import com.google.android.play.core.install.InstallException
import net.alrolin.openvpn.OpenVPNBaseActivity
import xyz.eutvpn.app.R
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.util.ArrayList
import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger
import java.util.regex.Pattern
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ComponentHolder : WindowInsetsApplier, ValueSupplier, FailureListener, ResultCallback, ScopedJob, EventListener, Flow<Any?>, CancellationSignal.OnCancelListener, SearchView.OnQueryTextListener, PageCallback, SubtitleParser, DiagnosticsCallback {

    /**
     * Role-specific payload, read through an unchecked cast by every method except get;
     * watchNetwork can reset it to null after construction.
     */
    @JvmField
    var obj: Any? = null

    /**
     * Set once by every constructor; only the one-argument constructor and get branch on it, and
     * the other methods go by the type of obj alone.
     */
    @JvmField
    val kind: Int

    /**
     * Kinds 5, 9, 21 and 23 get a zero counter, a main-looper handler, an empty copy-on-write list
     * and a reusable byte reader; every other kind, including ones given meaning elsewhere, falls
     * to the factory-group branch.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            5 -> {
                obj = AtomicInteger(0)
            }

            9 -> {
                val mainLooper = Looper.getMainLooper()
                val handler: Handler
                // From API 28 the public factory makes an asynchronous handler, whose messages are
                // not held back by synchronization barriers; earlier releases reach the hidden
                // three-argument constructor by reflection, with the async flag set to true.
                if (Build.VERSION.SDK_INT >= 28) {
                    handler = Handler.createAsync(mainLooper)
                } else {
                    handler = try {
                        val types = arrayOf(Looper::class.java, Handler.Callback::class.java, java.lang.Boolean.TYPE)
                        Handler::class.java.getDeclaredConstructor(*types)
                            .newInstance(mainLooper, null, java.lang.Boolean.TRUE)
                    } catch (e: IllegalAccessException) {
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                        Handler(mainLooper)
                    } catch (e: InstantiationException) {
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                        Handler(mainLooper)
                    } catch (e: NoSuchMethodException) {
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                        Handler(mainLooper)
                    } catch (e: InvocationTargetException) {
                        // A failure thrown inside the constructor is passed on rather than hidden:
                        // unchecked causes are rethrown as they are, and others go to
                        // Failures.rethrow; the NullPointerException that follows only ends the
                        // branch for the compiler.
                        val cause = e.cause
                        if (cause is RuntimeException) {
                            throw cause
                        }
                        if (cause is Error) {
                            throw cause
                        }
                        Failures.rethrow(cause)
                        throw NullPointerException()
                    }
                }
                obj = handler
            }

            21 -> {
                obj = CopyOnWriteArrayList<Any?>()
            }

            23 -> {
                obj = ByteReader()
            }

            else -> {
                val flags = ProtoSchemas.INSTANCE
                // Only the group, built from the generated factory and the shared cachedThreadPool
                // factory, is kept as obj.
                val factories = arrayOf<InfoFactory>(InfoFactories.GENERATED, cachedThreadPool)
                val composite = FactoryGroup(14, factories)
                val charset: Charset = GmsProtoInternal.CHARSET
                obj = composite
            }
        }
    }

    /**
     * The flag is ignored and obj starts null; watchNetwork builds its kind-0 holder this way.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * Stores the payload as given, with no check that it fits the kind.
     */
    constructor(kind: Int, obj: Any?) {
        this.kind = kind
        this.obj = obj
    }

    /**
     * Kind 24: obj becomes a list with one kind-27 holder for each binder image the ad returns.
     * The headline is fetched but not kept. Each remote call has its own try, so a failed headline
     * still lets the images load, and a failed getImages leaves the list empty.
     */
    constructor(ad: NativeAdInterface) {
        kind = 24
        obj = ArrayList<Any>()
        try {
            ad.getHeadline()
        } catch (e: RemoteException) {
            AdLog.error("", e)
        }
        try {
            val list = ad.getImages()
            val size = list.size
            var i = 0
            while (i < size) {
                val o = list[i]
                i++
                val image: AdImage?
                if (o is IBinder) {
                    // A binder from the same process may already expose the image interface; any
                    // other binder is wrapped in a proxy. List entries that are not binders add
                    // nothing.
                    val ii: IInterface? = o.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.INativeAdImage")
                    image = if (ii is AdImage) {
                        ii
                    } else {
                        NativeAdImageProxy(o)
                    }
                } else {
                    image = null
                }
                if (image != null) {
                    (obj as ArrayList<Any>).add(ComponentHolder(image))
                }
            }
        } catch (e: RemoteException) {
            AdLog.error("", e)
        }
    }

    /**
     * Kind 27 keeps the image and then probes its drawable, uri, scale, width and height without
     * storing the results. Each call is guarded on its own, so a RemoteException is logged and the
     * remaining calls still run.
     */
    constructor(image: AdImage) {
        kind = 27
        obj = image
        try {
            val wrapper = image.getDrawable()
            if (wrapper != null) {
                val drawable = WrappedObject.unwrap(wrapper) as Drawable?
            }
        } catch (e: RemoteException) {
            AdLog.error("", e)
        }
        try {
            (obj as AdImage).getUri()
        } catch (e: RemoteException) {
            AdLog.error("", e)
        }
        try {
            (obj as AdImage).getScale()
        } catch (e: RemoteException) {
            AdLog.error("", e)
        }
        try {
            (obj as AdImage).getWidth()
        } catch (e: RemoteException) {
            AdLog.error("", e)
        }
        try {
            (obj as AdImage).getHeight()
        } catch (e: RemoteException) {
            AdLog.error("", e)
        }
        val flag = Flags.imageFlag
        // The extra value is requested only while the config flag is true, and its RemoteException
        // is dropped without a log.
        if (AdConfig.INSTANCE.flagStore.get(flag) as Boolean) {
            try {
                (obj as AdImage).getExtra()
            } catch (e: RemoteException) {
            }
        }
    }

    constructor(handler: Handler) {
        // Kind 10: deliverResponse posts through this delivery onto the given handler's thread.
        kind = 10
        obj = ExecutorDelivery(handler)
    }

    constructor(store: ViewModelStore, factory: ViewModelProvider.Factory) {
        // Kind 2: obtainViewModel looks models up through this provider.
        kind = 2
        obj = ViewModelProvider(store, factory)
    }

    constructor(evt: KeysetConfig) {
        // Kind 1: a missing keyset name is reported and throws before anything else runs. An
        // editor is opened on the named preferences file, or on the default preferences when no
        // file name is given, but it is not kept; obj ends up as the config's keyset store.
        kind = 1
        val context = evt.context as Context
        val str = evt.keysetName as String?
        val str2 = evt.prefFileName as String?
        if (str == null) {
            ErrorLog.report("keysetName cannot be null")
            throw NullPointerException()
        }
        val context2 = context.applicationContext
        if (str2 == null) {
            PreferenceManager.getDefaultSharedPreferences(context2).edit()
        } else {
            context2.getSharedPreferences(str2, 0).edit()
        }
        obj = evt.keysetStore as KeysetStore
    }

    /**
     * Paired with onSuccess: both expect obj to be a TaskHandle and finish its target, with false
     * here and true there.
     */
    override fun onFailure(th: Throwable) {
        (obj as TaskHandle).target.finish(false)
    }

    /**
     * The store key is the default-key prefix plus a class name. A primitive array takes its
     * element's mapped name plus "Array", any other array falls back to "kotlin.Array", and a
     * plain class uses the mapped name or, failing that, its canonical name.
     */
    fun obtainViewModel(cls: Class<*>): ViewModel? {
        val ref = cls.kotlin
        val provider = obj as ViewModelProvider
        val jClass = ref.java
        val str: String?
        if (jClass.isAnonymousClass || jClass.isLocalClass) {
            str = null
        } else if (jClass.isArray) {
            val componentType = jClass.componentType
            var arrayName: String? = null
            if (componentType.isPrimitive) {
                val elementName = Util.kotlinTypeName(componentType.name)
                if (elementName != null) {
                    arrayName = elementName + "Array"
                }
            }
            str = arrayName ?: "kotlin.Array"
        } else {
            str = Util.kotlinTypeName(jClass.name) ?: jClass.canonicalName
        }
        if (str != null) {
            @Suppress("UNCHECKED_CAST")
            return provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + str, jClass as Class<ViewModel>)
        }
        ErrorLog.report("Local and anonymous classes can not be ViewModels")
        return null
    }

    fun completeUpdate2() {
        // Works only when obj is the activity whose resource holder's first reference is the
        // review client.
        val updater = (obj as OpenVPNBaseActivity).resourceHolder.firstRef as ReviewServiceClient
        val service = updater.service
        val packageName = updater.context.packageName
        val connection = service.connection
        // With no live service connection, error -9 is logged (only if PlayCore error logging is
        // enabled) and a failed result is recorded. Otherwise a two-stage task is posted to the
        // connection's handler, and its outer stage wraps the stage that carries the package name.
        if (connection == null) {
            val logger = UpdateService.logger
            val args = arrayOf<Any?>(-9)
            if (Log.isLoggable("PlayCore", 6)) {
                Log.e("PlayCore", CallbackLogger.format(logger.tag, "onError(%d)", args))
            }
            AsyncResult.failed(InstallException(-9))
            return
        }
        UpdateService.logger.info("completeUpdate(%s)", packageName)
        val source = ReportSender()
        val task = UpdateServiceTask(service, source, source, packageName, 1)
        val post = UpdateServiceTask(connection, source, source, task, 2)
        connection.handler().post(post)
    }

    override fun onDone() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * Volley's delivery marks the request delivered under its lock before posting, so it is
     * already marked when the response is handed over on the handler's thread.
     */
    fun deliverResponse(request: Request<*>, response: Response<*>, followUp: Runnable?) {
        (obj as ExecutorDelivery).postResponse(request, response, followUp)
    }

    /**
     * Reads boxes from offset up to offset+length of bArr. Each top-level box of the cue type
     * becomes one cue, and any other box is skipped by its size. The reader is reset on each call,
     * so no state carries over between samples.
     */
    override fun parseWebvttSample(offset: Int, length: Int, output: CueSink, bArr: ByteArray) {
        val buffer = obj as ByteReader
        buffer.reset(length + offset, bArr)
        buffer.setPosition(offset)
        val arrayList = ArrayList<SubtitleCue>()
        while (buffer.bytesLeft() > 0) {
            // Each box begins with a 4-byte size, which counts the 8-byte header, and a 4-byte
            // type; remaining is the payload length, e.g. a 20-byte box of another type leaves 12
            // bytes to skip.
            Util.checkArgument("Incomplete Mp4Webvtt Top Level box header found.", buffer.bytesLeft() >= 8)
            var remaining = buffer.readInt() - 8
            if (buffer.readInt() == 1987343459) {
                var charSequence: CharSequence? = null
                var cueBuilder: CueBuilder? = null
                // Child boxes are read in order until the cue box's payload is used up: one child
                // type supplies a builder from parsed settings, the other supplies the trimmed cue
                // text, and a repeated child replaces the earlier one.
                while (remaining > 0) {
                    Util.checkArgument("Incomplete vtt cue box header found.", remaining >= 8)
                    val boxSize = buffer.readInt()
                    val boxType = buffer.readInt()
                    remaining -= 8
                    val payloadSize = boxSize - 8
                    val data = buffer.data
                    val position = buffer.position
                    val label = MediaUtil.LABEL
                    // The payload is decoded as UTF-8 before the reader moves past it; a 20-byte
                    // child holds 12 payload bytes.
                    val payload = String(data, position, payloadSize, StandardCharsets.UTF_8)
                    buffer.skipBytes(payloadSize)
                    if (boxType == 1937011815) {
                        val info = CueInfo()
                        VttCueParser.parseSettings(payload, info)
                        cueBuilder = info.toBuilder()
                    } else if (boxType == 1885436268) {
                        charSequence = VttCueParser.parseText(null, payload.trim { it <= ' ' }, Collections.EMPTY_LIST)
                    }
                    remaining -= payloadSize
                }
                // A cue box without a text child still yields a cue, with empty text.
                if (charSequence == null) {
                    charSequence = ""
                }
                val cue: SubtitleCue
                // With parsed settings, the text is attached and the alignment cleared; without
                // them, the cue is built from default info that carries only the text.
                if (cueBuilder != null) {
                    cueBuilder.text = charSequence
                    cueBuilder.alignment = null
                    cue = cueBuilder.build()
                } else {
                    val cuePattern: Pattern = VttCueParser.cuePattern
                    val info = CueInfo()
                    info.text = charSequence
                    cue = info.toBuilder().build()
                }
                arrayList.add(cue)
                continue
            }
            buffer.skipBytes(remaining)
        }
        // All cues of the sample go out as one batch, even an empty one, with the same constant
        // passed for both time arguments.
        output.accept(CueBatch(arrayList, -9223372036854775807L, -9223372036854775807L))
    }

    override fun onEvent(i: Int, any: Any?) {
        // Codes 6, 7 and 8 are logged as errors, with the passed object as the throwable; the rest
        // are logged at debug level, and an unlisted code logs an empty message. Every code is
        // then stored as the receiver's result code.
        val str = when (i) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        if (i == 6 || i == 7 || i == 8) {
            Log.e("ProfileInstaller", str, any as Throwable?)
        } else {
            Log.d("ProfileInstaller", str)
        }
        (obj as ProfileInstallReceiver).setResultCode(i)
    }

    override fun get(): Any? {
        // Kind 8 builds a new bundle on each call from the held context and two new indexed
        // suppliers; every other kind returns obj itself, which makes get the plain accessor for
        // wrap's payload.
        when (kind) {
            8 -> {
                val context = (this.obj as ContextHolder).instance as Context
                val first = IndexedSupplier(25)
                val second = IndexedSupplier(23)
                return SupplierBundle(context, first, second, 9)
            }

            else -> return obj
        }
    }

    override fun onPermissionsResult(obj: Any?) {
        // Turns the result map into parallel arrays in the map's iteration order, with granted as
        // 0 and denied as -1: {A=true, B=false} gives [A, B] and [0, -1].
        val map = obj as Map<*, *>
        val host = this.obj as FragmentHost
        val keys = map.keys.map { it as String }.toTypedArray()
        val arrayList = ArrayList(map.values)
        val iArr = IntArray(arrayList.size)
        var i = 0
        while (i < arrayList.size) {
            iArr[i] = if (arrayList[i] as Boolean) 0 else -1
            i++
        }
        // The oldest pending request is removed even when its fragment is no longer found, in
        // which case only a warning is logged.
        val request = host.pendingRequests.pollFirst() as PendingRequest?
        if (request == null) {
            Log.w("FragmentManager", "No permissions were requested for $this")
            return
        }
        val str = request.who
        val fragment = host.store.findFragment(str)
        if (fragment == null) {
            Log.w("FragmentManager", "Permission request result delivered for unknown Fragment $str")
        } else {
            (fragment as Fragment).onRequestPermissionsResult(request.requestCode, keys, iArr)
        }
    }

    override fun onQueryTextChange(query: String?): Boolean {
        // The same filter runs on each keystroke and again on submit; nothing happens until the
        // activity's adapter exists.
        val blacklistAdapter = (obj as BlacklistedActivity).blkAppsAdapter
        if (blacklistAdapter != null) {
            blacklistAdapter.filter.filter(query)
        }
        // False leaves the search view's own handling (hiding the keyboard on submit) in place.
        return false
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        val blacklistAdapter = (obj as BlacklistedActivity).blkAppsAdapter
        if (blacklistAdapter != null) {
            blacklistAdapter.filter.filter(query)
        }
        return false
    }

    /**
     * obj must itself be a PageCallback; both page callbacks are forwarded unchanged.
     */
    override fun onPageSelected(i: Int) {
        (obj as PageCallback).onPageSelected(i)
    }

    override fun onPageReset() {
        (obj as PageCallback).onPageReset()
    }

    /**
     * Cancellation is forwarded straight to the task held in obj.
     */
    override fun onCancel() {
        (obj as CancellableTask).cancel()
    }

    /**
     * Matches the action-mode bar's margins to the system insets and manages a status guard view
     * that fills the top inset strip. When the guard shows and the action mode does not overlay,
     * the top inset passed on is consumed.
     */
    override fun applyInsets(view: View, windowInsetsCompat: WindowInsetsCompat): WindowInsetsCompat {
        // Keeps the original top inset so the end can tell whether the insets must be replaced.
        val d = windowInsetsCompat.getSystemWindowInsetTop()
        val delegate = obj as CompatDelegate
        val context = delegate.context
        var d2 = windowInsetsCompat.getSystemWindowInsetTop()
        var z2 = false
        val actionModeView = delegate.actionModeView
        if (actionModeView != null && actionModeView.layoutParams is ViewGroup.MarginLayoutParams) {
            val marginLayoutParams = delegate.actionModeView.layoutParams as ViewGroup.MarginLayoutParams
            val shown = delegate.actionModeView.isShown
            var z = true
            // Only a shown bar has its margins matched to the insets; a hidden bar just has a
            // nonzero top margin reset to 0.
            if (shown) {
                // Both rects are created together on first use and reused on later passes.
                if (delegate.tempRect == null) {
                    delegate.tempRect = Rect()
                    delegate.tempRect2 = Rect()
                }
                val insetsRect = delegate.tempRect
                val localRect = delegate.tempRect2
                insetsRect.set(
                    windowInsetsCompat.getSystemWindowInsetLeft(),
                    windowInsetsCompat.getSystemWindowInsetTop(),
                    windowInsetsCompat.getSystemWindowInsetRight(),
                    windowInsetsCompat.getSystemWindowInsetBottom()
                )
                val group = delegate.subDecor
                // insetsRect starts as the raw insets and is adjusted to what the sub-decor
                // leaves. Before API 29 the hidden View method is looked up once, with the flag
                // set first so a missing method is not searched for again; if it is missing or
                // fails, insetsRect keeps the raw insets.
                if (Build.VERSION.SDK_INT >= 29) {
                    val initialized = ViewUtilsCompat.initialized
                    ViewUtilsCompat.computeFitSystemWindows(group, insetsRect, localRect)
                } else {
                    if (!ViewUtilsCompat.initialized) {
                        ViewUtilsCompat.initialized = true
                        try {
                            val method = View::class.java
                                .getDeclaredMethod("computeFitSystemWindows", Rect::class.java, Rect::class.java)
                            ViewUtilsCompat.computeFitMethod = method
                            if (!method.isAccessible) {
                                method.isAccessible = true
                            }
                        } catch (e: NoSuchMethodException) {
                            Log.d("ViewUtils", "Could not find method computeFitSystemWindows. Oh well.")
                        }
                    }
                    val method: Method? = ViewUtilsCompat.computeFitMethod
                    if (method != null) {
                        try {
                            method.invoke(group, insetsRect, localRect)
                        } catch (e: Exception) {
                            Log.d("ViewUtils", "Could not invoke computeFitSystemWindows", e)
                        }
                    }
                }
                val top = insetsRect.top
                val left = insetsRect.left
                val right = insetsRect.right
                val decor = delegate.subDecor
                val viewTags: WeakHashMap<*, *> = ViewStore.tags
                val rootInsets = ViewInsetsHelper.getRootWindowInsets(decor)
                val rootLeft = if (rootInsets == null) 0 else rootInsets.getSystemWindowInsetLeft()
                val rootRight = if (rootInsets == null) 0 else rootInsets.getSystemWindowInsetRight()
                val marginsChanged: Boolean
                // marginsChanged records whether the bar's layout params must be reassigned at the
                // end.
                if (marginLayoutParams.topMargin == top && marginLayoutParams.leftMargin == left
                    && marginLayoutParams.rightMargin == right
                ) {
                    marginsChanged = false
                } else {
                    marginLayoutParams.topMargin = top
                    marginLayoutParams.leftMargin = left
                    marginLayoutParams.rightMargin = right
                    marginsChanged = true
                }
                // The guard is created on the first pass with a top inset. It starts hidden, spans
                // the full width at the bar's top margin as its height, and is inset sideways by
                // the root insets; later passes only resize it when its height or side margins
                // differ.
                if (top > 0 && delegate.statusGuard == null) {
                    val guard = View(context)
                    delegate.statusGuard = guard
                    guard.visibility = 8
                    val params = FrameLayout.LayoutParams(-1, marginLayoutParams.topMargin, 51)
                    params.leftMargin = rootLeft
                    params.rightMargin = rootRight
                    delegate.subDecor.addView(delegate.statusGuard, -1, params)
                } else {
                    val guard = delegate.statusGuard
                    if (guard != null) {
                        val marginLayoutParams2 = guard.layoutParams as ViewGroup.MarginLayoutParams
                        val height = marginLayoutParams2.height
                        val topMargin = marginLayoutParams.topMargin
                        if (height != topMargin || marginLayoutParams2.leftMargin != rootLeft || marginLayoutParams2.rightMargin != rootRight) {
                            marginLayoutParams2.height = topMargin
                            marginLayoutParams2.leftMargin = rootLeft
                            marginLayoutParams2.rightMargin = rootRight
                            delegate.statusGuard.layoutParams = marginLayoutParams2
                        }
                    }
                }
                // From here z means that a guard exists.
                val guard = delegate.statusGuard
                if (guard == null) {
                    z = false
                }
                // A guard that is not yet visible is recolored: if bit 0x2000 of the window's
                // system UI visibility is set, the light guard color is used.
                if (z && guard.visibility != 0) {
                    val view3 = delegate.statusGuard
                    view3.setBackgroundColor(
                        if ((view3.windowSystemUiVisibility and 0x2000) != 0)
                            context.getColor(R.color.abc_decor_view_status_guard_light)
                        else
                            context.getColor(R.color.abc_decor_view_status_guard)
                    )
                }
                // Unless the action mode overlays content, a present guard covers the top inset,
                // so the top inset passed on becomes 0.
                if (!delegate.overlayActionMode && z) {
                    d2 = 0
                }
                // z2 keeps whether the guard should show, and z now means the margins changed.
                z2 = z
                z = marginsChanged
            } else if (marginLayoutParams.topMargin != 0) {
                marginLayoutParams.topMargin = 0
            } else {
                z = false
            }
            // Reassigning the layout params makes the view lay out again with the new margins.
            if (z) {
                delegate.actionModeView.layoutParams = marginLayoutParams
            }
        }
        // This also runs without an action-mode bar, so an existing guard is hidden whenever this
        // pass did not choose to show it.
        val view2 = delegate.statusGuard
        if (view2 != null) {
            view2.visibility = if (z2) 0 else 8
        }
        // Replacement insets are dispatched only when the top inset changed, e.g. a top inset of
        // 63 consumed to 0 by a shown guard.
        return ViewInsetsHelper.dispatchApplyWindowInsets(
            view,
            if (d != d2) windowInsetsCompat.replaceSystemWindowInsets(windowInsetsCompat.getSystemWindowInsetLeft(), d2, windowInsetsCompat.getSystemWindowInsetRight(), windowInsetsCompat.getSystemWindowInsetBottom()) else windowInsetsCompat
        )
    }

    /**
     * obj must be a suspend block. The wrapper binds the collector to the collecting coroutine's
     * context, and finally releases it whether the block completes, throws or is cancelled.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        val safeCollector = CheckedCollector(collector, coroutineContext)
        try {
            (obj as suspend (CheckedCollector) -> Unit).invoke(safeCollector)
        } finally {
            safeCollector.release()
        }
    }

    /**
     * The result is cast only; success finishes the target with true.
     */
    override fun onSuccess(obj: Any?) {
        val result = obj as Void?
        (this.obj as TaskHandle).target.finish(true)
    }

    companion object {
        @JvmField
        val lock = Any()

        @JvmField
        val cached = SharedValue(25)

        /**
         * Shared by every holder built through the default branch of the one-argument constructor.
         */
        @JvmField
        val cachedThreadPool = ListFactory(15)

        /**
         * A null argument is reported and returns null; any other value is held as kind 12, and
         * get returns it unchanged.
         */
        @JvmStatic
        fun wrap(o: Any?): ComponentHolder? {
            if (o != null) {
                return ComponentHolder(12, o)
            }
            ErrorLog.reportNull("instance cannot be null")
            return null
        }

        @JvmStatic
        fun watchNetwork(context: Context): ComponentHolder {
            val systemService = context.getSystemService("connectivity") as ConnectivityManager?
            val holder = ComponentHolder(0, false)
            if (systemService != null) {
                try {
                    systemService.registerDefaultNetworkCallback(DefaultNetworkCallback(1, holder))
                    return holder
                } catch (e: RuntimeException) {
                    synchronized(ComponentHolder::class.java) {
                        holder.obj = null
                        return holder
                    }
                }
            }
            return holder
        }
    }
}
