/*
 * Bundles many unrelated background and UI jobs into one Runnable: the kind code picks a branch in
 * run, which casts target and argument to the types that branch expects and then does the job. A
 * caller must pair each kind with matching target and argument objects, or the casts throw
 * ClassCastException. Several branches pass work on: kind 0 advances a SerialTaskQueue after its
 * task, kind 22 accepts sockets and queues a kind-23 TaskRunner for each one, and the location
 * branches fill a shared result object before they notify a callback. All three fields are final,
 * so an instance runs the same job each time.
 */
package unnamed;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.text.Html;
import android.text.Spannable;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.AppHelper;
import app.ConnectionSummaryActivity;
import app.MainActivity;
import app.RemoveAdsUnlockPro;
import app.UpgradeProActivity;
import app.WebscreenActivity;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

import java.io.IOException;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.text.DecimalFormat;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicMarkableReference;

import javax.net.ssl.SSLSocket;

import net.alrolin.openvpn.OpenVPNBaseActivity;
import net.alrolin.openvpn.OpenVPNBasicClientActivity;
import net.alrolin.openvpn.OpenVPNExpertClientActivity;
import net.alrolin.openvpn.OpenVPNService;

import org.json.JSONObject;

import xyz.eutvpn.app.R;

public final class TaskRunner implements Runnable {
    /**
     * Selects the branch in run: 0 to 27 each have their own case, and any other value takes the
     * default location-result branch.
     */
    public final int kind;
    /**
     * The object the chosen branch acts on; its expected type depends on kind.
     */
    public final java.lang.Object target;
    /**
     * The second input for the branch, such as a Runnable, an Intent, a Location or a socket, cast
     * according to kind.
     */
    public final java.lang.Object argument;

    /**
     * Builds the kind-23 runner for one accepted client socket; only the tunnel and the socket are
     * kept, and the activity parameter is not stored.
     */
    public TaskRunner(SslTunnel tunnel, OpenVPNExpertClientActivity activity, Socket socket) {
        this.kind = 23;
        this.target = tunnel;
        this.argument = socket;
    }

    /**
     * General constructor; nothing checks that target and argument fit the kind until run casts
     * them.
     */
    public TaskRunner(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // The upstream socket for kind 23 is declared before its try so the finally block can
        // reach it; it is still null if openUpstream throws.
        SSLSocket socket = null;
        // 1 = default app check token, 2 = unknown app check token
        int tokenType = 2;
        // Stays 0 on API 25 and below, where the location branches do not read
        // getVerticalAccuracyMeters.
        float verticalAccuracy = 0.0f;
        switch (this.kind) {
            // Runs the queued task, and the finally block asks the queue for its next task whether
            // the task returns or throws, so one failing task does not stop the queue; the
            // exception still propagates.
            case 0:
                SerialTaskQueue queue = (SerialTaskQueue) this.target;
                Runnable task = (Runnable) this.argument;
                try {
                    task.run();
                    return;
                } finally {
                    queue.scheduleNext();
                }
            // Fetches a geolocation JSON and stores lat and lon as floats under PKEY_47 and
            // PKEY_48; any Exception is swallowed.
            case 1:
                OpenVPNBaseActivity openVPNBaseActivity = (OpenVPNBaseActivity) this.target;
                Runnable onDone = (Runnable) this.argument;
                try {
                    JSONObject fetchGeoLocation = AppHelper.fetchGeoLocation();
                    // getDouble throws JSONException when a key is missing or not numeric; the
                    // catch absorbs it before the edit, so nothing is written.
                    Float latitude = Float.valueOf((float) fetchGeoLocation.getDouble("lat"));
                    Float longitude = Float.valueOf((float) fetchGeoLocation.getDouble("lon"));
                    SharedPreferences.Editor edit = AppHelper.getPreferences(openVPNBaseActivity).edit();
                    // Both floats go into one editor, so apply commits them together and writes to
                    // disk in the background.
                    edit.putFloat("PKEY_47", latitude.floatValue()).putFloat("PKEY_48", longitude.floatValue()).apply();
                    return;
                } catch (Exception e) {
                    return;
                } finally {
                    // onDone is posted to the main thread after success and after failure alike,
                    // so callers can touch the UI in it; a null onDone is skipped.
                    if (onDone != null) {
                        new Handler(Looper.getMainLooper()).post(onDone);
                    }
                }
            // Registers a LifecycleObserverAdapter, built from code 0, the task and the activity,
            // on the activity's own lifecycle.
            case 2:
                BaseActivity2 lifecycleActivity = (BaseActivity2) this.target;
                LifecycleTask lifecycleTask = (LifecycleTask) this.argument;
                lifecycleActivity.getLifecycle().addObserver(new LifecycleObserverAdapter(0, lifecycleTask, lifecycleActivity));
                return;
            // Installs the provider once. The first call takes the pending listener and sets the
            // delegate under the lock, then notifies that listener; a later call finds the
            // delegate no longer UNINITIALIZED and reports an illegal state.
            case 3:
                DelayedProvider delayedProvider = (DelayedProvider) this.target;
                ComponentProvider provider = (ComponentProvider) this.argument;
                if (delayedProvider.delegate == DelayedProvider.UNINITIALIZED) {
                    DeferredHandler handler;
                    synchronized (delayedProvider) {
                        handler = delayedProvider.firstListener;
                        delayedProvider.firstListener = null;
                        delayedProvider.delegate = provider;
                    }
                    // The listener runs after the synchronized block ends, so its work does not
                    // hold delayedProvider's monitor.
                    handler.handle(provider);
                    return;
                }
                Assertions.illegalState("provide() can be called only once.");
                return;
            case 4:
                // Under the set's lock, a provider arriving while values is still null is queued
                // in pendingProviders; once values exists, the provider's value is resolved with
                // get() at once and added.
                LazyProviderSet lazySet = (LazyProviderSet) this.target;
                ComponentProvider addedProvider = (ComponentProvider) this.argument;
                synchronized (lazySet) {
                    if (lazySet.values == null) {
                        lazySet.pendingProviders.add(addedProvider);
                    } else {
                        lazySet.values.add(addedProvider.get());
                    }
                }
                return;
            case 5:
                ConnectionSummaryActivity connectionSummaryActivity = (ConnectionSummaryActivity) this.target;
                // A one-element array acts as a counter shared across repeated runs, because the
                // array's contents can change while the field holding it is final.
                int[] attempts = (int[]) this.argument;
                int unusedSummaryFlag = ConnectionSummaryActivity.initialFlag;
                int attemptCount = attempts[0] + 1;
                attempts[0] = attemptCount;
                // Starting from 0, the counts go 1, 2, 3: the first two runs return without
                // changes, and from the third run on the VPN is disconnected and the close button
                // replaces the loader.
                if (attemptCount >= 3) {
                    AppHelper.disconnectVpn(connectionSummaryActivity, false);
                    // Duration 1 is Toast.LENGTH_LONG; below, 8 is View.GONE and 0 is
                    // View.VISIBLE.
                    Toast.makeText(connectionSummaryActivity, connectionSummaryActivity.getString(R.string.disconnected), 1).show();
                    connectionSummaryActivity.loader.setVisibility(8);
                    connectionSummaryActivity.closeButton.setVisibility(0);
                    return;
                }
                return;
            case 6:
                ((com.google.firebase.crashlytics.internal.common.a) this.target).c((String) this.argument, Boolean.FALSE);
                return;
            case 7:
                String userId = (String) this.argument;
                EventPersistor eventPersistor = ((com.google.firebase.crashlytics.internal.common.d) this.target).g.d;
                // The id is sanitized with a limit of 1024 before it is compared, so the stored
                // value is the sanitized form.
                String sanitizedUserId = StringSanitizer.sanitize(1024, userId);
                // Comparison and update happen under one lock on userIdRef. An id equal to the
                // current one, with two nulls counting as equal, returns early and schedules no
                // work; a changed id is stored with its mark set to true.
                synchronized (eventPersistor.userIdRef) {
                    String currentUserId = (String) ((AtomicMarkableReference) eventPersistor.userIdRef).getReference();
                    if (sanitizedUserId == null ? currentUserId == null : sanitizedUserId.equals(currentUserId)) {
                        return;
                    }
                    ((AtomicMarkableReference) eventPersistor.userIdRef).set(sanitizedUserId, true);
                }
                // A kind-26 TaskRunnable2 is submitted only after the lock is released, so the
                // monitor is not held while the work is queued.
                BackgroundWorker backgroundWorker = (BackgroundWorker) ((RetryState) eventPersistor.executorHolder).worker;
                backgroundWorker.submit(new TaskRunnable2(26, eventPersistor));
                return;
            case 8:
                ThreadConfig threadConfig = (ThreadConfig) this.target;
                Runnable body = (Runnable) this.argument;
                // setThreadPriority changes the calling thread, which is the thread running this
                // runner, so body runs with that priority and with the StrictMode policy when one
                // is set.
                android.os.Process.setThreadPriority(threadConfig.priority);
                StrictMode.ThreadPolicy threadPolicy = threadConfig.threadPolicy;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                body.run();
                return;
            case 9:
                // Reads the stored App Check token type and token. When both exist, the type name
                // is mapped to a code and the token goes to the parser for that code; afterwards
                // reportSender completes with null.
                AppCheckComponent appCheckComponent = (AppCheckComponent) this.target;
                ReportSender reportSender = (ReportSender) this.argument;
                TokenStore tokenStore = appCheckComponent.storeBuilder;
                String tag = TokenStore.LOGGER.tag;
                LazyValue prefs = tokenStore.prefs;
                String storedType = ((SharedPreferences) prefs.get()).getString("com.google.firebase.appcheck.TOKEN_TYPE", null);
                String storedToken = ((SharedPreferences) prefs.get()).getString("com.google.firebase.appcheck.APP_CHECK_TOKEN", null);
                if (storedType != null && storedToken != null) {
                    try {
                        if (storedType != null) {
                            if (storedType.equals("DEFAULT_APP_CHECK_TOKEN")) {
                                tokenType = 1;
                            } else if (!storedType.equals("UNKNOWN_APP_CHECK_TOKEN")) {
                                ArgumentErrors.raise("No enum constant com.google.firebase.appcheck.internal.StorageHelper.TokenType.".concat(storedType));
                                tokenType = 0;
                            }
                        } else {
                            ErrorLog.raise("Name is null");
                            tokenType = 0;
                        }
                        // The index from StringFormatter.indexOf picks the parser: 0 uses the
                        // default-token parser, 1 uses the unknown-token parser, and any other
                        // value only logs.
                        int typeIndex = StringFormatter.indexOf(tokenType);
                        if (typeIndex == 0) {
                            AppCheckTokens.parseDefault(storedToken);
                        } else if (typeIndex == 1) {
                            AppCheckTokens.parseUnknown(storedToken);
                        } else {
                            Log.e(tag, "Reached unreachable section in #retrieveAppCheckToken()", null);
                        }
                    } catch (IllegalArgumentException e) {
                        // An IllegalArgumentException from any step is logged with the stored
                        // type, and both preference entries are removed so the same stored pair is
                        // not parsed again.
                        Log.e(tag, "Failed to parse TokenType of stored token  with type [" + storedType + "] with exception: " + e.getMessage(), null);
                        ((SharedPreferences) prefs.get()).edit().remove("com.google.firebase.appcheck.APP_CHECK_TOKEN").remove("com.google.firebase.appcheck.TOKEN_TYPE").apply();
                    }
                }
                reportSender.complete(null);
                return;
            case 10:
                // The callable's value, or the exception it throws, goes into the registry's
                // SettableResult, so anything reading that result gets one or the other.
                Callable callable = (Callable) this.target;
                SettableResult settableResult = (SettableResult) ((AppRegistry) this.argument).result;
                try {
                    settableResult.set(callable.call());
                    return;
                } catch (Exception e) {
                    settableResult.setException(e);
                    return;
                }
            case 11:
                ((IntentHandler) this.target).handle((Intent) this.argument);
                return;
            case 12:
                // Works like kind 10 but finishes a ReportSender: complete with the computed
                // value, or fail with the exception.
                ValueSupplier valueSupplier = (ValueSupplier) this.target;
                ReportSender resultSender = (ReportSender) this.argument;
                try {
                    resultSender.complete(valueSupplier.compute());
                    return;
                } catch (Exception e) {
                    resultSender.fail(e);
                    return;
                }
            case 13:
                JobService jobService = (JobInfoSchedulerService) this.target;
                JobParameters jobParameters = (JobParameters) this.argument;
                int unusedJobFlag = JobInfoSchedulerService.p;
                // Reports the job as finished with wantsReschedule false, so JobScheduler does not
                // retry it.
                jobService.jobFinished(jobParameters, false);
                return;
            case 14:
                MainActivity mainActivity = (MainActivity) this.target;
                TextView textView = (TextView) this.argument;
                int unusedMainFlag = MainActivity.DEFAULT_INT;
                // The view is made visible before the slide-in-left animation starts, so the
                // animation can be seen.
                textView.setVisibility(0);
                Animation loadAnimation = AnimationUtils.loadAnimation(mainActivity, R.anim.slide_in_left);
                textView.startAnimation(loadAnimation);
                return;
            case 15:
                UpdateCheckTask update_check_task = (UpdateCheckTask) this.target;
                String latencyText = (String) this.argument;
                // The task's extra field must hold an OpenVPNBasicClientActivity; the loader is
                // hidden and the latency text is shown in its place.
                OpenVPNBasicClientActivity basicClientActivity = (OpenVPNBasicClientActivity) update_check_task.extra;
                basicClientActivity.latencyLoader.hide();
                basicClientActivity.serverLatencyText.setText(latencyText);
                basicClientActivity.serverLatencyText.setVisibility(0);
                return;
            case 16:
                ImageLoadTarget loadTarget = (ImageLoadTarget) this.target;
                Drawable drawable = (Drawable) this.argument;
                ImageView imageView = loadTarget.imageView;
                // only show the image while the view is still attached to a window
                if (loadTarget.container.getWindowToken() != null) {
                    imageView.setImageDrawable(drawable);
                    imageView.setVisibility(0);
                    // 4 is View.INVISIBLE, so the placeholder keeps its layout space while the
                    // image is shown.
                    loadTarget.placeholder.setVisibility(4);
                }
                return;
            case 17:
                OpenVPNService openVPNService = (OpenVPNService) this.target;
                Intent intent = (Intent) this.argument;
                int unusedServiceFlag = OpenVPNService.SERVICE_FLAG;
                openVPNService.handleIntent(intent);
                return;
            case 18:
                RemoveAdsUnlockPro removeAdsUnlockPro = (RemoveAdsUnlockPro) this.target;
                Purchase purchase = (Purchase) this.argument;
                int unusedPurchaseFlag = RemoveAdsUnlockPro.DEFAULT_FLAG;
                String purchaseToken = purchase.a;
                // Starts a PurchaseTask for the value in purchase.a, passing the activity in both
                // of its first two roles and true as the last flag.
                PurchaseTask purchaseTask = new PurchaseTask(removeAdsUnlockPro, removeAdsUnlockPro, purchaseToken, true);
                purchaseTask.start();
                return;
            case 19:
                // Fills one product's price card. The views and the 0.75 discount default to the
                // unlock-pro card; the remove-ads id switches them to its card with 0.35, and the
                // combined id switches to its card with 0.55. Each id also records the details in
                // its own productDetails field. An id matching none of the three still fills the
                // unlock-pro card but stores no details.
                TutorialPopup tutorialPopup = (TutorialPopup) this.target;
                ProductInfo productInfo = (ProductInfo) this.argument;
                RemoveAdsUnlockPro purchaseScreen = (RemoveAdsUnlockPro) tutorialPopup.owner;
                TextView priceView = (TextView) purchaseScreen.findViewById(R.id.unlock_pro_price);
                TextView yearView = (TextView) purchaseScreen.findViewById(R.id.unlock_pro_year);
                TextView nonSalePriceView = (TextView) purchaseScreen.findViewById(R.id.unlock_pro_non_sale_price);
                TextView savingsView = (TextView) purchaseScreen.findViewById(R.id.unlock_pro_non_sale_savings);
                LinearLayout nonSaleWrapper = (LinearLayout) purchaseScreen.findViewById(R.id.unlock_pro_non_sale_wrapper);
                String productId = productInfo.productId;
                double discount = 0.75d;
                if (productId.equals(RemoveAdsUnlockPro.getItemSkuUnlockPro())) {
                    purchaseScreen.productDetailsA = productInfo;
                } else if (productId.equals(RemoveAdsUnlockPro.getItemSkuRemoveAds())) {
                    purchaseScreen.productDetailsB = productInfo;
                    priceView = (TextView) purchaseScreen.findViewById(R.id.remove_ads_price);
                    yearView = (TextView) purchaseScreen.findViewById(R.id.remove_ads_year);
                    nonSalePriceView = (TextView) purchaseScreen.findViewById(R.id.remove_ads_non_sale_price);
                    savingsView = (TextView) purchaseScreen.findViewById(R.id.remove_ads_non_sale_savings);
                    nonSaleWrapper = (LinearLayout) purchaseScreen.findViewById(R.id.remove_ads_non_sale_wrapper);
                    discount = 0.35d;
                } else if (productId.equals(RemoveAdsUnlockPro.getItemSkuRemoveAdsUnlockPro())) {
                    purchaseScreen.productDetailsC = productInfo;
                    priceView = (TextView) purchaseScreen.findViewById(R.id.remove_ads_unlock_pro_price);
                    yearView = (TextView) purchaseScreen.findViewById(R.id.remove_ads_unlock_pro_year);
                    nonSalePriceView = (TextView) purchaseScreen.findViewById(R.id.remove_ads_unlock_pro_non_sale_price);
                    savingsView = (TextView) purchaseScreen.findViewById(R.id.remove_ads_unlock_pro_non_sale_savings);
                    nonSaleWrapper = (LinearLayout) purchaseScreen.findViewById(R.id.remove_ads_unlock_pro_non_sale_wrapper);
                    discount = 0.55d;
                }
                PriceInfo pricing = productInfo.getPricing();
                // Prices come in micros, for example 2490000 / 1000000 = 2.49.
                double priceValue = pricing.priceMicros / 1000000.0d;
                String formattedPrice = pricing.formattedPrice;
                StringBuilder priceBuilder = StringFormatter.builderOf(formattedPrice.replaceAll("", ""));
                // The regular price is the sale price divided by (1 - discount): 2.49 / 0.25 =
                // 9.96 for discount 0.75. The pattern groups thousands and always shows two
                // decimals, for example 1234.5 becomes 1,234.50.
                priceBuilder.append(new DecimalFormat("#,###.00").format(priceValue / (1.0d - discount)));
                String nonSalePrice = priceBuilder.toString();
                // The int cast truncates the percentage, giving SAVE 75%, SAVE 35% or SAVE 55%.
                String savingsText = "SAVE " + ((int) (discount * 100.0d)) + "%";
                priceView.setText(formattedPrice);
                yearView.setVisibility(0);
                nonSaleWrapper.setVisibility(0);
                nonSalePriceView.setText(nonSalePrice);
                // strike through the regular price
                nonSalePriceView.setPaintFlags(nonSalePriceView.getPaintFlags() | 16);
                savingsView.setText(savingsText);
                return;
            case 20:
                // Asks the transport runtime's uploader to log and update state for the holder's
                // context at HIGHEST priority, with the argument 1.
                ReportScheduler reportScheduler = (ReportScheduler) this.target;
                CountDownLatch countDownLatch = (CountDownLatch) this.argument;
                try {
                    TransportHolder transportHolder = reportScheduler.transportHolder;
                    Priority priority = Priority.HIGHEST;
                    TransportContext transportContext = ((TransportContext) transportHolder.context).withPriority(priority);
                    TransportRuntime.getInstance().uploader.logAndUpdateState(transportContext, 1);
                } catch (Exception e) {
                }
                // The latch is counted down after the try/catch, so a thread waiting on it is
                // released even when that call throws an Exception.
                countDownLatch.countDown();
                return;
            case 21:
                ((TypefaceCallback) this.target).deliver((Typeface) this.argument);
                return;
            case 22:
                // Accept loop for the local tunnel: binds a ServerSocket on tunnel.port and logs
                // the start. While running is true, it accepts clients, records each socket in
                // openSockets and hands it to a new kind-23 runner on the executor.
                SslTunnel tunnel = (SslTunnel) this.target;
                OpenVPNExpertClientActivity openVPNExpertClientActivity = (OpenVPNExpertClientActivity) this.argument;
                try {
                    tunnel.serverSocket = new ServerSocket(tunnel.port);
                    LogBuffer.append(openVPNExpertClientActivity, "SSL core started: " + tunnel.port);
                    while (tunnel.running.get()) {
                        try {
                            Socket accept = tunnel.serverSocket.accept();
                            tunnel.openSockets.add(accept);
                            tunnel.executor.execute(new TaskRunner(tunnel, openVPNExpertClientActivity, accept));
                        } catch (SocketException e) {
                            if (!tunnel.running.get()) {
                                return;
                            }
                        }
                    }
                    return;
                } catch (IOException e) {
                    return;
                }
            case 23:
                // Serves one client. It disables Nagle's algorithm on the client socket, opens and
                // tracks the upstream socket, starts a TaskRunnable22 with both sockets on the
                // executor, and runs SslTunnel.relay on this thread.
                SslTunnel clientTunnel = (SslTunnel) this.target;
                Socket clientSocket = (Socket) this.argument;
                try {
                    clientSocket.setTcpNoDelay(true);
                    socket = clientTunnel.openUpstream();
                    clientTunnel.openSockets.add(socket);
                    clientTunnel.executor.execute(new TaskRunnable22(clientTunnel, clientSocket, socket, 4));
                    SslTunnel.relay(socket, clientSocket);
                    return;
                } catch (Exception e) {
                    return;
                } finally {
                    // Both sockets are closed however the relay ends, including when openUpstream
                    // fails and the upstream is still null.
                    clientTunnel.closeQuietly(clientSocket);
                    clientTunnel.closeQuietly(socket);
                }
            case 24:
                TutorialPopup upgradePopup = (TutorialPopup) this.target;
                ProductInfo upgradeProduct = (ProductInfo) this.argument;
                UpgradeProActivity upgradeActivity = (UpgradeProActivity) upgradePopup.owner;
                TextView proPriceView = (TextView) upgradeActivity.findViewById(R.id.unlock_pro_price);
                TextView proYearView = (TextView) upgradeActivity.findViewById(R.id.unlock_pro_year);
                TextView lowestPriceView = (TextView) upgradeActivity.findViewById(R.id.for_as_low_as);
                TextView proSavingsView = (TextView) upgradeActivity.findViewById(R.id.unlock_pro_non_sale_savings);
                PriceInfo upgradePricing = upgradeProduct.getPricing();
                // For example, 4990000 micros gives 4.99, shown as 4.99 by the same #,###.00
                // pattern, next to the subtitle and a fixed 75% SAVINGS label.
                double upgradePrice = upgradePricing.priceMicros / 1000000.0d;
                proPriceView.setText(new DecimalFormat("#,###.00").format(upgradePrice));
                lowestPriceView.setText("" + upgradePricing.subtitle);
                proYearView.setVisibility(0);
                proSavingsView.setVisibility(0);
                proSavingsView.setText("75% SAVINGS");
                return;
            case 25:
                SpeedTestPrompt speedTestPrompt = (SpeedTestPrompt) this.target;
                View anchor = (View) this.argument;
                WebscreenActivity webscreenActivity = (WebscreenActivity) speedTestPrompt.activity;
                // The guide appears only while PKEY_17 is true, and it counts as true when unset;
                // an ActionRunnable of kind 18 is attached as its listener before show.
                if (webscreenActivity.prefs.getBoolean("PKEY_17", true)) {
                    String title = webscreenActivity.getString(R.string.speedtest_tester);
                    // Flag 0 is Html.FROM_HTML_MODE_LEGACY.
                    Spannable content = (Spannable) Html.fromHtml(webscreenActivity.getString(R.string.select_speed_tester), 0);
                    ActionRunnable onDismiss = new ActionRunnable(18, speedTestPrompt);
                    GuideView guideView = new GuideView(webscreenActivity, anchor);
                    guideView.alignment = 2;
                    guideView.dismissMode = 2;
                    float density = webscreenActivity.getResources().getDisplayMetrics().density;
                    guideView.setTitle(title);
                    if (content != null) {
                        guideView.setContentSpan(content);
                    }
                    guideView.listener = onDismiss;
                    guideView.show();
                }
                return;
            case 26:
                // Handles one location fix. It first unregisters this task as a listener, ignoring
                // any Throwable, then checks the fix only if a callback is still set.
                LocationListenerTask locationTask = (LocationListenerTask) this.target;
                Location location = (Location) this.argument;
                Reference contextRef = locationTask.contextRef;
                // filled in place, so it is the mutable LocationResult (LocationSnapshot is read-only)
                LocationResult snapshot = (LocationResult) locationTask.result;
                try {
                    LocationClient.getInstance((Context) contextRef.get()).removeUpdates(locationTask);
                } catch (Throwable e) {
                }
                if (locationTask.callback != null) {
                    boolean isNetwork = "network".equals(location.getProvider());
                    boolean networkAccurate = location.getAccuracy() <= 2500.0f;
                    boolean isGps = "gps".equals(location.getProvider());
                    boolean gpsAccurate = location.getAccuracy() <= 20.0f;
                    // accept only fixes that are precise enough for their provider
                    if (isGps && gpsAccurate || isNetwork && networkAccurate) {
                        try {
                            Context context = (Context) contextRef.get();
                            LocationClient.getInstance(context).removeUpdates(locationTask);
                            // An accepted fix is cached, copied into the task's shared
                            // LocationResult and reported through onLocation; any Throwable in
                            // these steps is ignored.
                            new LocationCache(context).save(location);
                            // getVerticalAccuracyMeters exists from API 26, so older devices
                            // report 0.
                            float vertical = Build.VERSION.SDK_INT > 25 ? location.getVerticalAccuracyMeters() : verticalAccuracy;
                            snapshot.time = location.getTime();
                            snapshot.bearing = location.getBearing();
                            snapshot.speed = location.getSpeed();
                            snapshot.accuracy = location.getAccuracy();
                            snapshot.verticalAccuracy = vertical;
                            snapshot.latitude = location.getLatitude();
                            snapshot.longitude = location.getLongitude();
                            snapshot.provider = location.getProvider();
                            ((RetryState) locationTask.callback).onLocation(snapshot);
                        } catch (Throwable e) {
                        }
                    }
                    // The callback is cleared whether or not the fix was accepted, so later fixes
                    // reaching this task are not reported.
                    locationTask.callback = null;
                }
                return;
            case 27:
                RetryState retryState = (RetryState) this.target;
                LocationListenerTask pendingTask = (LocationListenerTask) this.argument;
                // Registers the pending task for location updates with the Context held weakly by
                // the retry state.
                LocationClient.getInstance((Context) ((WeakReference) retryState.contextRef).get()).requestUpdates(pendingTask);
                return;
            default:
                // Same acceptance rules as kind 26, but it reports through onLocationResult and
                // also stores a LocationRecord carrying the vertical accuracy in an EventStore
                // created with code 22.
                LocationListenerTask resultTask = (LocationListenerTask) this.target;
                Location resultLocation = (Location) this.argument;
                Reference resultContextRef = resultTask.contextRef;
                LocationResult locationResult = (LocationResult) resultTask.result;
                try {
                    LocationClient.getInstance((Context) resultContextRef.get()).removeUpdates(resultTask);
                } catch (Throwable e) {
                }
                if (resultTask.callback != null) {
                    boolean fromNetwork = "network".equals(resultLocation.getProvider());
                    boolean networkPrecise = resultLocation.getAccuracy() <= 2500.0f;
                    boolean fromGps = "gps".equals(resultLocation.getProvider());
                    boolean gpsPrecise = resultLocation.getAccuracy() <= 20.0f;
                    // accept only fixes that are precise enough for their provider
                    if (fromGps && gpsPrecise || fromNetwork && networkPrecise) {
                        try {
                            Context resultContext = (Context) resultContextRef.get();
                            LocationClient.getInstance(resultContext).removeUpdates(resultTask);
                            new LocationCache(resultContext).save(resultLocation);
                            // verticalAccuracy is the method-level local, so on API 25 and below
                            // the result and the record both get 0.
                            if (Build.VERSION.SDK_INT > 25) {
                                verticalAccuracy = resultLocation.getVerticalAccuracyMeters();
                            }
                            locationResult.time = resultLocation.getTime();
                            locationResult.bearing = resultLocation.getBearing();
                            locationResult.speed = resultLocation.getSpeed();
                            locationResult.accuracy = resultLocation.getAccuracy();
                            locationResult.verticalAccuracy = verticalAccuracy;
                            locationResult.latitude = resultLocation.getLatitude();
                            locationResult.longitude = resultLocation.getLongitude();
                            locationResult.provider = resultLocation.getProvider();
                            ((RetryState) resultTask.callback).onLocationResult(locationResult);
                            resultLocation.getTime();
                            LocationRecord record = new LocationRecord(resultLocation, verticalAccuracy);
                            new EventStore(resultContext, 22).record(record);
                        } catch (Throwable e) {
                        }
                    }
                    // Cleared after every handled fix, accepted or not, so this task reports at
                    // most once.
                    resultTask.callback = null;
                }
                return;
        }
    }
}
