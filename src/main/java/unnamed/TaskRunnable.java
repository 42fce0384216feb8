/*
 * Packs many small deferred jobs into one Runnable: taskId picks a branch of run(), and firstArg
 * and secondArg are cast to whatever that branch expects. Callers build it with an id and two
 * objects and hand it to an executor, handler or queue; nothing happens until run() is called. The
 * branches forward future results, call listeners and dispatchers, animate views, promote
 * background work, resolve connection errors, handle billing and consent callbacks, load scripts
 * and URLs into web views, start a script engine and track ad views. A mismatch between id and
 * argument types shows up only as a ClassCastException inside run().
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.work.ListenableWorker;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.common.api.GoogleApiActivity;
import com.google.android.gms.internal.ads.zzbaa;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

import org.json.JSONObject;

public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch of run() and toString(); ids 0 to 28 have their own cases and every other
     * value falls to the default branch.
     */
    public final int taskId;
    /**
     * Untyped payloads whose cast type depends on taskId; some branches keep the dispatcher or
     * callback in either slot.
     */
    public final Object firstArg;
    public final Object secondArg;

    @Override
    public final void run() {
        switch (this.taskId) {
            // Copies a finished future's outcome into a ResultSetter. A FailableFuture that
            // reports a failure is handled first, so its stored failure is forwarded without
            // reading the value.
            case 0: {
                ResultSetter resultSetter = (ResultSetter) this.secondArg;
                Future future = (Future) this.firstArg;
                if (future instanceof FailableFuture) {
                    Throwable failure = ((FailableFuture) future).getFailure();
                    if (failure != null) {
                        resultSetter.setException(failure);
                        return;
                    }
                }
                Object result;
                try {
                    // The future is expected to be done already. An ExecutionException is
                    // unwrapped to its cause so the setter sees the original error, and any other
                    // throwable is forwarded unchanged.
                    result = FutureHelper.getDone(future);
                } catch (ExecutionException e) {
                    resultSetter.setException(e.getCause());
                    return;
                } catch (Throwable e) {
                    resultSetter.setException(e);
                    return;
                }
                // set is outside the try, so an exception thrown by the setter itself is not
                // turned into setException.
                resultSetter.set(result);
                return;
            }
            // Detaches the lifecycle listener in secondArg from the Application in firstArg.
            case 1:
                ((Application) this.firstArg).unregisterActivityLifecycleCallbacks((LifecycleListener) this.secondArg);
                return;
            // Hands the loaded Typeface to the request's callback; a request whose holder is null
            // is dropped silently.
            case 2: {
                TypefaceRequest typefaceRequest = (TypefaceRequest) this.firstArg;
                Typeface typeface = (Typeface) this.secondArg;
                TypefaceCallback typefaceCallback = (TypefaceCallback) typefaceRequest.holder;
                if (typefaceCallback != null) {
                    typefaceCallback.onTypefaceLoaded(typeface);
                }
                return;
            }
            // Delivers the Bundle in firstArg to the holder's receiver.
            case 3:
                ((BundleHolder) this.secondArg).receiver.deliver((Bundle) this.firstArg);
                return;
            // Starts a fade-in for each queued anchor using the runner's duration. The list size
            // is read once, so the loop covers exactly the anchors present when it starts.
            case 4: {
                AnimationRunner animationRunner = (AnimationRunner) this.secondArg;
                ArrayList anchors = (ArrayList) this.firstArg;
                int size = anchors.size();
                int index = 0;
                while (index < size) {
                    Object obj = anchors.get(index);
                    index++;
                    AnchorInfo anchorInfo = (AnchorInfo) obj;
                    animationRunner.getClass();
                    View view = anchorInfo.view;
                    ViewPropertyAnimator animate = view.animate();
                    // The anchor joins activeViews before its animation starts, so it is already
                    // tracked when the listener created here is attached.
                    animationRunner.activeViews.add(anchorInfo);
                    animate.alpha(1.0f).setDuration(animationRunner.duration).setListener(new AnimationListenerAdapter(animationRunner, anchorInfo, view, animate)).start();
                }
                // Once every anchor is started, the batch is emptied and taken out of the runner's
                // pending collection.
                anchors.clear();
                animationRunner.pending.remove(anchors);
                return;
            }
            // Cases 5 and 6 both call dispatch but keep the dispatcher in opposite slots: firstArg
            // here, secondArg for the ResultEvent case below.
            case 5:
                ((Dispatcher) this.firstArg).dispatch((ActionEvent) this.secondArg);
                return;
            case 6:
                ((Dispatcher) this.secondArg).dispatch((ResultEvent) this.firstArg);
                return;
            // The entry's state is applied to its owner's view only while the entry is still in
            // the hub's listeners, so an entry removed after this task was queued has no effect.
            case 7: {
                ArrayList listeners = ((EventHub) this.secondArg).listeners;
                EventEntry eventEntry = (EventEntry) this.firstArg;
                if (listeners.contains(eventEntry)) {
                    int state = eventEntry.state;
                    ViewStates.apply(eventEntry.owner.view, state);
                }
                return;
            }
            // Finishes promoting a worker to foreground once its ForegroundDetails future
            // resolves, then completes the task's own future with the outcome.
            case 8: {
                ForegroundUpdateTask foregroundUpdateTask = (ForegroundUpdateTask) this.secondArg;
                SettableResult settableResult = foregroundUpdateTask.future;
                ListenableWorker listenableWorker = foregroundUpdateTask.worker;
                WorkRecord workRecord = foregroundUpdateTask.record;
                try {
                    // get() waits for the details future. A failure there, or a null result, lands
                    // in the catch and fails the task's future instead of escaping run().
                    ForegroundDetails foregroundInfo = (ForegroundDetails) ((SettableResult) this.firstArg).get();
                    if (foregroundInfo != null) {
                        androidx.work.Logger.get().debug(ForegroundUpdateTask.TAG, "Updating notification for " + workRecord.workSpecId);
                        listenableWorker.setRunInForeground(true);
                        ForegroundStateUpdater updater = foregroundUpdateTask.updater;
                        Context context = foregroundUpdateTask.context;
                        UUID id = listenableWorker.getId();
                        updater.getClass();
                        // The update runs on the updater's queue with a fresh result, and
                        // setFuture ties the task's future to it, so the task completes only when
                        // the notification update does.
                        SettableResult updateResult = new SettableResult();
                        BackgroundExecutor taskExecutor = updater.taskExecutor;
                        ConsentRequestTask requestTask = new ConsentRequestTask(updater, updateResult, id, foregroundInfo, context, 0);
                        ((QueueExecutor) taskExecutor).enqueue(requestTask);
                        settableResult.setFuture(updateResult);
                        return;
                    }
                    // Thrown inside the try, so the catch below sets it as the future's failure,
                    // naming the work spec id.
                    throw new IllegalStateException("Worker was marked important (" + workRecord.workSpecId + ") but did not provide ForegroundInfo");
                } catch (Throwable th) {
                    settableResult.setException(th);
                    return;
                }
            }
            // Resolves a failed connection for a ResolutionHandler and does nothing unless the
            // handler is still marked resolvable.
            case 9: {
                ResolutionHandler resolutionHandler = (ResolutionHandler) this.secondArg;
                if (resolutionHandler.isResolvable) {
                    ConnectionHolder connectionHolder = (ConnectionHolder) this.firstArg;
                    ConnectionOutcome connectionResult = connectionHolder.result;
                    // Code 0, or an outcome with no resolution PendingIntent, takes the dialog
                    // path. A nonzero code that has a resolution goes to the else branch, which
                    // launches GoogleApiActivity.
                    if (connectionResult.errorCode == 0 || connectionResult.resolution == null) {
                        Activity activity = resolutionHandler.getActivity();
                        int errorCode = connectionResult.errorCode;
                        ApiAvailability availability = resolutionHandler.availability;
                        // A dialog that exists for the code is shown. Otherwise code 18 gets the
                        // progress dialog below, and every other code clears the pending result
                        // and reports the error to the connection manager.
                        if (availability.getErrorDialog(errorCode, activity, null) != null) {
                            availability.showErrorDialog(resolutionHandler.getActivity(), resolutionHandler.client, connectionResult.errorCode, resolutionHandler);
                        } else if (connectionResult.errorCode == 18) {
                            Activity dialogActivity = resolutionHandler.getActivity();
                            ProgressBar progressBar = new ProgressBar(dialogActivity, null, 16842874);
                            progressBar.setIndeterminate(true);
                            progressBar.setVisibility(0);
                            AlertDialog.Builder builder = new AlertDialog.Builder(dialogActivity);
                            builder.setView(progressBar);
                            builder.setMessage(ErrorStrings.getErrorString(dialogActivity, 18));
                            builder.setPositiveButton("", null);
                            AlertDialog alertDialog = builder.create();
                            ApiAvailability.showDialogFragment(dialogActivity, alertDialog, "GooglePlayServicesUpdatingDialog", resolutionHandler);
                            Context applicationContext = resolutionHandler.getActivity().getApplicationContext();
                            ServerHolder serverHolder = new ServerHolder(this, alertDialog, 21, false);
                            IntentFilter intentFilter = new IntentFilter("android.intent.action.PACKAGE_ADDED");
                            intentFilter.addDataScheme("package");
                            ReceiverWrapper receiverWrapper = new ReceiverWrapper(serverHolder);
                            // A package-added receiver is registered on the application context,
                            // and its context is stored right after so that it can be unregistered
                            // later.
                            PermissionHelper.registerReceiver(applicationContext, receiverWrapper, intentFilter);
                            receiverWrapper.context = applicationContext;
                            // When ServiceUtils reports the service unavailable, the handler
                            // clears its pending result, sends message 3 to the manager's handler,
                            // dismisses the dialog and removes the receiver.
                            if (!ServiceUtils.isAvailable(applicationContext)) {
                                ResolutionHandler owner = (ResolutionHandler) this.secondArg;
                                owner.pendingResult.set(null);
                                Handler handler = owner.manager.handler;
                                handler.sendMessage(handler.obtainMessage(3));
                                if (alertDialog.isShowing()) {
                                    alertDialog.dismiss();
                                }
                                // Unregistering under the wrapper's lock and then nulling its
                                // context means a second pass through this block finds null and
                                // skips unregisterReceiver.
                                synchronized (receiverWrapper) {
                                    Context registeredContext = receiverWrapper.context;
                                    if (registeredContext != null) {
                                        registeredContext.unregisterReceiver(receiverWrapper);
                                    }
                                    receiverWrapper.context = null;
                                }
                            }
                        } else {
                            int clientId = connectionHolder.clientId;
                            resolutionHandler.pendingResult.set(null);
                            ConnectionManager connectionManager = resolutionHandler.manager;
                            connectionManager.reportError(connectionResult, clientId);
                        }
                    } else {
                        ApiClient apiClient = resolutionHandler.client;
                        Activity activity = resolutionHandler.getActivity();
                        PendingIntent resolution = connectionResult.resolution;
                        Checks.checkNotNull(resolution);
                        int clientId = connectionHolder.clientId;
                        // The intent carries the resolution, the failing client id and
                        // notify_manager false. It is started for result with request code 1 from
                        // the handler's client.
                        Intent intent = new Intent(activity, GoogleApiActivity.class);
                        intent.putExtra("pending_intent", resolution);
                        intent.putExtra("failing_client_id", clientId);
                        intent.putExtra("notify_manager", false);
                        apiClient.startActivityForResult(intent, 1);
                    }
                }
                return;
            }
            // After the lock wait, builds an event from the dispatcher config's provider and posts
            // it with code 1020 and a Payload that carries both the event and the connection
            // state.
            case 10: {
                ViewAction viewAction = (ViewAction) this.firstArg;
                ConnectionState connectionState = (ConnectionState) this.secondArg;
                // waits until no other thread holds the state's lock
                synchronized (connectionState) {
                }
                int defaultValue = Constants.DEFAULT_VALUE;
                EventDispatcher dispatcher = ((HostWrapper) viewAction.host).core.dispatcher;
                DispatchEvent event = dispatcher.obtainEvent((LifecycleProvider) dispatcher.config.provider);
                dispatcher.post(event, 1020, new Payload(15, event, connectionState));
                return;
            }
            // Logs the default result with codes 24 and 3 before invoking the click callback, so
            // the log entry comes before any work the callback does.
            case 11: {
                BillingService billingService = (BillingService) this.firstArg;
                ClickCallback clickCallback = (ClickCallback) this.secondArg;
                billingService.logResult(24, 3, ResultCodes.DEFAULT_RESULT);
                clickCallback.onClick();
                return;
            }
            // Without consent for the context, package and session, this requests consent and
            // stops; with consent it runs a ConsentRunnable on the executor held in secondArg.
            case 12: {
                ConsentArgs consentArgs = (ConsentArgs) this.firstArg;
                Executor executor = (FlagsSource) this.secondArg;
                if (!AppGlobals.INSTANCE.consent.hasConsent(consentArgs.context, consentArgs.packageName, consentArgs.sessionId)) {
                    AppGlobals.INSTANCE.consent.requestConsent(consentArgs.context, consentArgs.packageName, consentArgs.sessionId);
                    return;
                } else {
                    executor.execute(new ConsentRunnable(consentArgs, 3));
                    return;
                }
            }
            // Timeout guard for an async task. It acts only if the future has neither finished nor
            // been cancelled: it then cancels the future with interruption, logs a warning and
            // runs the fallback, skipping a null fallback.
            case 13: {
                Future future = (Future) this.firstArg;
                if (!(future.isDone() || future.isCancelled())) {
                    Runnable runnable = (Runnable) this.secondArg;
                    future.cancel(true);
                    BillingLogger.warn("BillingClient", "Async task is taking too long, cancel it!");
                    if (runnable != null) {
                        runnable.run();
                    }
                }
                return;
            }
            // Runs the script string in the request's web view; the null callback means the
            // script's result is discarded.
            case 14:
                ((CookieRequest) ((CookieCallback) this.firstArg).request).webView.evaluateJavascript((String) this.secondArg, null);
                return;
            // Logs the default result with codes 24 and 7, then reports that same result to the
            // purchase listener along with a TutorialPopup built on the empty provider.
            case 15: {
                BillingService billingService = (BillingService) this.firstArg;
                PurchaseListener purchaseListener = (PurchaseListener) this.secondArg;
                BillingOutcome purchaseResult = ResultCodes.DEFAULT_RESULT;
                billingService.logResult(24, 7, purchaseResult);
                Logger3 logTag = LogTags.DEFAULT;
                EmptyProvider emptyProvider = EmptyProvider.INSTANCE;
                purchaseListener.onResult(purchaseResult, new TutorialPopup(15, emptyProvider));
                return;
            }
            // Adds a click signal to the URL and loads the result through the request's JS bridge.
            case 16: {
                CookieRequest cookieRequest = (CookieRequest) this.firstArg;
                String url = (String) this.secondArg;
                WebView webView = cookieRequest.webView;
                Context context = cookieRequest.context;
                Uri uri = Uri.parse(url);
                try {
                    // With the flag on, the metrics reporter is used when present and the signal
                    // source otherwise; with the flag off, only the signal source is used.
                    if (((Boolean) FlagRegistry.INSTANCE.flags.get(FlagKeys.restoreFlag)).booleanValue()) {
                        MetricsReporter metricsReporter = cookieRequest.metrics;
                        if (metricsReporter != null) {
                            uri = metricsReporter.appendSignal(uri, context, webView, null);
                        } else {
                            uri = cookieRequest.signalSource.addSignal(uri, context, webView, null);
                        }
                    } else {
                        uri = cookieRequest.signalSource.addSignal(uri, context, webView, null);
                    }
                } catch (zzbaa e) {
                    // On a signal failure, uri keeps the parsed original, so the click URL is
                    // still loaded, only without the signal.
                    AdLogger.logError("Failed to append the click signal to URL: ", e);
                    AppGlobals.INSTANCE.errorReporter.report("TaggingLibraryJsInterface.recordClick", e);
                }
                cookieRequest.jsBridge.loadUrl(uri.toString(), null, null, null);
                return;
            }
            // Loads the HTML into the engine's web view as UTF-8 text/html; an engine without a
            // web view ignores it.
            case 17: {
                JsEngine jsEngine = (JsEngine) this.firstArg;
                String html = (String) this.secondArg;
                VideoListener videoListener = jsEngine.webView;
                if (videoListener != null) {
                    videoListener.loadData(html, "text/html", "UTF-8");
                }
                return;
            }
            // Creates a non-drawing JS engine web view, wires its load, reload and timeout
            // handling, and starts loading the script. The engine callback hears about success or
            // failure through those handlers.
            case 18: {
                EngineCallback engineCallback = (EngineCallback) this.secondArg;
                EngineRequest engineRequest = (EngineRequest) this.firstArg;
                AppGlobals.INSTANCE.clock.getClass();
                // The start time is taken before creation. The listener, the /jsLoaded handler and
                // the timeout all receive this same value.
                long currentTimeMillis = System.currentTimeMillis();
                // A single list shared by the engine listener and the load timeout below.
                ArrayList entries = new ArrayList<>();
                JsEngine newEngine;
                try {
                    AdLogger.debug("loadJavascriptEngine > Before createJavascriptEngine");
                    Context context = (Context) engineRequest.context;
                    VersionInfo version = (VersionInfo) engineRequest.version;
                    newEngine = new JsEngine();
                    newEngine.webView = AdWebViewFactory.create(context, new AdSizeSpec(0, 0, 0), "", false, false, null, null, version, null, null, new ExtraParams(), null, null, null, null, null);
                    // setWillNotDraw(true) tells the view it does no drawing of its own.
                    newEngine.webView.getView().setWillNotDraw(true);
                    AdLogger.debug("loadJavascriptEngine > After createJavascriptEngine");
                } catch (Throwable th) {
                    AdLogger.logException("Error creating webview.", th);
                    // Creation failures are handled by flags in order. The report flag sends
                    // onError and skips the fallback. Otherwise the callback falls back, and the
                    // error is reported as a warning when the fallback flag is set and as a full
                    // report when it is not.
                    if (((Boolean) FlagRegistry.INSTANCE.flags.get(FlagKeys.ENGINE_REPORT)).booleanValue()) {
                        engineCallback.onError("SdkJavascriptFactory.loadJavascriptEngine.createJavascriptEngine", th);
                        return;
                    } else if (((Boolean) FlagRegistry.INSTANCE.flags.get(FlagKeys.ENGINE_FALLBACK)).booleanValue()) {
                        AppGlobals.INSTANCE.errorReporter.reportWarning("SdkJavascriptFactory.loadJavascriptEngine", th);
                        engineCallback.fallback();
                        return;
                    } else {
                        AppGlobals.INSTANCE.errorReporter.report("SdkJavascriptFactory.loadJavascriptEngine", th);
                        engineCallback.fallback();
                        return;
                    }
                }
                AdLogger.debug("loadJavascriptEngine > Before setting new engine loaded listener");
                EngineListener engineListener = new EngineListener(engineRequest, entries, currentTimeMillis, engineCallback, newEngine);
                VideoListener engineView = newEngine.webView;
                if (engineView != null) {
                    engineView.getEventListener().listener = new ServerRules(24, engineListener);
                }
                AdLogger.debug("loadJavascriptEngine > Before registering GmsgHandler for /jsLoaded");
                newEngine.registerHandler("/jsLoaded", new JsLoadedHandler(engineRequest, currentTimeMillis, engineCallback, newEngine));
                // The holder is created first and then pointed at the ReloadHandler built with it,
                // giving the handler a reference back to itself through the holder.
                ComponentHolder componentHolder = new ComponentHolder(26, false);
                ReloadHandler reloadHandler = new ReloadHandler(engineRequest, newEngine, componentHolder);
                componentHolder.obj = reloadHandler;
                AdLogger.debug("loadJavascriptEngine > Before registering GmsgHandler for /requestReload");
                // /requestReload is registered when the feature flag is off, or when the app's
                // package name equals the one compared here.
                if (!((Boolean) FeatureFlags.INSTANCE.get()).booleanValue() || TextUtils.equals(((Context) engineRequest.context).getPackageName(), "com.google.android.gms")) {
                    newEngine.registerHandler("/requestReload", reloadHandler);
                }
                String path = engineRequest.path;
                AdLogger.debug("loadJavascriptEngine > javascriptPath: ".concat(String.valueOf(path)));
                if (path.endsWith("")) {
                    AdLogger.debug("loadJavascriptEngine > Before newEngine.loadJavascript");
                    AdLogger.debug("loadJavascript on adWebView from path: ".concat(path));
                    // Wraps the path as the src of one script tag in an otherwise empty page and
                    // posts the load to the engine.
                    String page = "<!DOCTYPE html><html><head><script src=\"" + path + "\"></script></head><body></body></html>";
                    JsEngine.post(new ScriptLoader(newEngine, page, 0));
                    AdLogger.debug("loadJavascriptEngine > After newEngine.loadJavascript");
                } else if (path.startsWith("<html>")) {
                    AdLogger.debug("loadJavascriptEngine > Before newEngine.loadHtml");
                    AdLogger.debug("loadHtml on adWebView from html");
                    JsEngine.post(new TaskRunnable(17, newEngine, path));
                    AdLogger.debug("loadJavascriptEngine > After newEngine.loadHtml");
                } else {
                    AdLogger.debug("loadJavascriptEngine > Before newEngine.loadHtmlWrapper");
                    AdLogger.debug("loadHtmlWrapper on adWebView from path: ".concat(path));
                    JsEngine.post(new TimeoutTask(18, newEngine, path));
                    AdLogger.debug("loadJavascriptEngine > After newEngine.loadHtmlWrapper");
                }
                AdLogger.debug("loadJavascriptEngine > Before calling ADMOB_UI_HANDLER.postDelayed");
                // The timeout goes to the main handler with a delay in milliseconds read from the
                // TIMEOUT flag, and it shares the start time and entries list with the listener.
                Handlers.MAIN.postDelayed(new LoadTimeout(engineRequest, engineCallback, newEngine, entries, currentTimeMillis, 0), ((Integer) FlagRegistry.INSTANCE.flags.get(FlagKeys.TIMEOUT)).intValue());
                return;
            }
            // Saves the string in the ping store with a null second argument.
            case 19:
                ((PingStore) this.firstArg).save((String) this.secondArg, null);
                return;
            // Built by the context and callback constructor below. Looks up advertising id info
            // for the context and passes it to onSuccess. The four listed exceptions go to
            // onFailure and are logged; any other exception is not caught here.
            case 20: {
                PendingCallback pendingCallback = (PendingCallback) this.secondArg;
                try {
                    pendingCallback.onSuccess(AdIdHelper.getInfo((Context) this.firstArg));
                } catch (IOException | IllegalStateException | GooglePlayServicesNotAvailableException | GooglePlayServicesRepairableException e) {
                    pendingCallback.onFailure(e);
                    AdLogger.logException("Exception while getting advertising Id info", e);
                }
                return;
            }
            // Forwards the message to the adapter's error reporter as key and value pairs; with no
            // reporter, the message is dropped.
            case 21: {
                ExoPlayerAdapter exoPlayerAdapter = (ExoPlayerAdapter) this.firstArg;
                String message = (String) this.secondArg;
                ErrorReporter errorReporter = exoPlayerAdapter.errorReporter;
                if (errorReporter != null) {
                    errorReporter.reportError("error", "what", "ExoPlayerAdapter error", "extra", message);
                }
                return;
            }
            // Hands a surface to a pending renderer at most once.
            case 22: {
                AdSurface adSurface = (AdSurface) this.firstArg;
                ComponentHolder componentHolder = new ComponentHolder(28, adSurface);
                RendererHolder rendererHolder = (RendererHolder) this.secondArg;
                // The renderer is posted with the surface only when both it and the listener are
                // set. It is then cleared and the listener's delegate removed, so a later run
                // finds renderer null and does nothing.
                synchronized (rendererHolder) {
                    PendingRender renderer = rendererHolder.renderer;
                    if (renderer != null) {
                        VideoListener listener = rendererHolder.listener;
                        if (listener != null) {
                            AppGlobals.INSTANCE.executor.getClass();
                            TaskQueue.post(new RunnableTask(renderer, componentHolder, 3, false));
                            rendererHolder.renderer = null;
                            listener.setDelegate(null);
                        }
                    }
                }
                return;
            }
            // Passes the parsed URL to the web bridge's client, or logs a warning and drops it
            // when no client is attached.
            case 23: {
                WebViewHolder webViewHolder = (WebViewHolder) this.firstArg;
                String url = (String) this.secondArg;
                CountDownListener countDownListener = webViewHolder.listener;
                Uri parse = Uri.parse(url);
                AdWebViewClient adWebViewClient = ((WebBridge) countDownListener.target).client;
                if (adWebViewClient == null) {
                    AdLogger.warn("Unable to pass GMSG, no AdWebViewClient for AdWebView!");
                } else {
                    adWebViewClient.handleUri(parse);
                }
                return;
            }
            // The flag chooses between the full reporter and the sampled one, each logging the
            // throwable under its own tag.
            case 24: {
                AttributionTask attributionTask = (AttributionTask) this.firstArg;
                Throwable th = (Throwable) this.secondArg;
                if (((Boolean) FlagRegistry.INSTANCE.flags.get(FlagKeys.ATTRIBUTION_ENABLED)).booleanValue()) {
                    AttributionReporter.getInstance(attributionTask.context).log("AttributionReporting", th);
                } else {
                    AttributionReporter.getSampledInstance(attributionTask.context).log("AttributionReportingSampled", th);
                }
                return;
            }
            case 25: {
                VideoActiveViewNotifier videoActiveViewNotifier = (VideoActiveViewNotifier) this.firstArg;
                JSONObject activeViewState = (JSONObject) this.secondArg;
                String json = activeViewState.toString();
                // 31 is the length of the fixed text around the JSON: 30 characters before it and
                // one for ")". For the JSON "{}" the capacity is 33, the exact final length.
                int capacity = json.length() + 31;
                AdLogger.logInfo(new StringBuilder(capacity).append("Calling AFMA_updateActiveView(").append(json).append(")").toString());
                videoActiveViewNotifier.listener.emit("AFMA_updateActiveView", activeViewState);
                return;
            }
            // The value is applied only while the decoder's state is 0; in any other state it is
            // dropped.
            case 26: {
                Decoder decoder = (Decoder) this.firstArg;
                Integer num = (Integer) this.secondArg;
                if (decoder.state == 0) {
                    decoder.applyValue(num);
                }
                return;
            }
            // Refreshes the asset view in secondArg through the updater in firstArg.
            case 27:
                ((AdViewUpdater) this.firstArg).update((NativeAdAssetView) this.secondArg);
                return;
            // Reports ad view visibility for the ad unit once the view exists; hasContainer
            // records whether a ViewGroup was passed.
            case 28: {
                AdViewHolder adViewHolder = (AdViewHolder) this.firstArg;
                ViewGroup viewGroup = (ViewGroup) this.secondArg;
                AdSettings adSettings = adViewHolder.settings;
                VisibilityTracker visibilityTracker = adViewHolder.tracker;
                AdViewController adView = adViewHolder.adView;
                View view;
                // The view is read under the controller's lock, but the state checks below run
                // outside it.
                synchronized (adView) {
                    view = adView.view;
                }
                if (view != null) {
                    boolean hasContainer = viewGroup != null;
                    // State 1 or 2 is tracked as its own string, so state 2 gives "2". State 6
                    // tracks "2" and then "1", and other states track nothing.
                    if (adView.getState() != 2 && adView.getState() != 1) {
                        if (adView.getState() == 6) {
                            String adUnitId = adSettings.adUnitId;
                            visibilityTracker.track(adUnitId, "2", hasContainer);
                            visibilityTracker.track(adUnitId, "1", hasContainer);
                        }
                    } else {
                        String state = String.valueOf(adView.getState());
                        visibilityTracker.track(adSettings.adUnitId, state, hasContainer);
                    }
                }
                return;
            }
            // Every id not listed above, including negative ones, lands here and runs the script
            // on the holder's engine with a null callback.
            default: {
                EngineHolder engineHolder = (EngineHolder) this.firstArg;
                String script = (String) this.secondArg;
                engineHolder.engine.execute(script, null);
                return;
            }
        }
    }

    @Override
    public String toString() {
        // Only id 0 has a custom description listing its ResultSetter; every other id uses
        // Object's toString.
        switch (this.taskId) {
            case 0: {
                DescriptionBuilder descriptionBuilder = new DescriptionBuilder(TaskRunnable.class.getSimpleName(), 19);
                ResultSetter resultSetter = (ResultSetter) this.secondArg;
                DescriptionEntry entry = new DescriptionEntry();
                ((DescriptionEntry) descriptionBuilder.tail).next = entry;
                // The new entry is linked after the current tail and becomes the tail, appending
                // the setter as the builder's next value.
                descriptionBuilder.tail = entry;
                entry.value = resultSetter;
                return descriptionBuilder.toString();
            }
            default:
                return super.toString();
        }
    }

    /**
     * Builds task 20, with the context in firstArg and the callback in secondArg.
     */
    public TaskRunnable(ConstantSupplier constantSupplier, Context context, PendingCallback pendingCallback) {
        this.taskId = 20;
        this.firstArg = context;
        this.secondArg = pendingCallback;
    }

    public TaskRunnable(int taskId, Object first, Object second) {
        this.taskId = taskId;
        this.firstArg = first;
        this.secondArg = second;
    }

    /**
     * Builds task 9 and checks the handler for null before storing it.
     */
    public TaskRunnable(ResolutionHandler resolutionHandler, ConnectionHolder connectionHolder) {
        this.taskId = 9;
        Objects.requireNonNull(resolutionHandler);
        this.secondArg = resolutionHandler;
        this.firstArg = connectionHolder;
    }

    /**
     * Here the second-slot object comes before the first-slot object, so swapping the two
     * arguments puts them in the wrong slots for run().
     */
    public TaskRunnable(Object second, Object first, int taskId, boolean marker) {
        this.taskId = taskId;
        this.secondArg = second;
        this.firstArg = first;
    }
}
