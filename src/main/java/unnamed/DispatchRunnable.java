/*
 * Runs one of many small, unrelated tasks, chosen by the kind fixed at construction. Up to three
 * operands are kept in the loosely typed target, payload and callback fields, and each branch of
 * run() casts them to the types it needs, so the constructor and kind must match or run() fails
 * with ClassCastException. Some branches hand off to private helpers. The longest flow is kind 11:
 * it loads a stored work spec by id and either runs it through createWorker or turns it into a
 * retry through enqueueRetriedWork, and the retry then counts its run against the parent spec.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.work.Logger;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.utils.PackageManagerHelper;

import com.android.volley.VolleyError;
import com.google.android.gms.internal.ads.zzasx;
import com.google.android.material.appbar.AppBarLayout;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The kind is final, but the three operand fields are public and mutable, so code holding a
 * reference can swap operands before run() reads them.
 */
public class DispatchRunnable implements Runnable {
   // selects which task run() performs
   public final int kind;
   /**
    * First operand. Examples: a WeakReference to a Context for kind 11, an Intent for kind 0, an
    * SQLiteDatabase for kind 24, an OverlayClient for kind 28 and the default branch.
    */
   public Object target;
   /**
    * Second operand. It is the extras Bundle for kind 11, the Context for kinds 0, 12, 21, 26 and
    * 27, and the NetworkResponse for kinds 1 and 14.
    */
   public Object payload;
   /**
    * Third operand, usually the object to notify or drive, such as the PendingResult in kind 0 or
    * the ResultCallback in kind 11. Kinds 1, 11 and 14 check it for null before use.
    */
   public Object callback;

   /**
    * Builds the work-running task. The context is held weakly so a queued runnable does not keep
    * it alive, and run() reads it back with get(), which gives null once it has been collected.
    */
   public DispatchRunnable(Context context, Bundle extras, ResultCallback resultCallback) {
      this.kind = 11;
      this.target = new WeakReference<>(context);
      this.payload = extras;
      this.callback = resultCallback;
   }

   /**
    * Schedules a new copy of a repeating spec as its retry. It copies every extra whose value is
    * null or of a supported boxed, String or boxed-array type, then tags the copy with the parent
    * id so the retry's run increments the parent's attempts in kind 11. The copy is saved and
    * scheduled with no initial delay. An unsupported value logs and returns before anything is
    * enqueued. With no retry state nothing is scheduled, and any failure while saving or
    * scheduling is swallowed.
    */
   public static void enqueueRetriedWork(Context context, WorkSpec spec) {
      HashMap map = new HashMap<>();
      for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) spec.extras.values).entrySet()) {
         String key = (String) entry.getKey();
         Object value = entry.getValue();
         // Null values are kept as explicit null entries rather than dropped.
         if (value == null) {
            map.put(key, null);
            continue;
         }
         Class valueClass = value.getClass();
         // The test compares exact classes, so a primitive array such as int[] or any subclass
         // does not match and aborts the whole retry.
         if (valueClass != Boolean.class && valueClass != Byte.class && valueClass != Integer.class && valueClass != Long.class && valueClass != Float.class
               && valueClass != Double.class && valueClass != String.class && valueClass != Boolean[].class && valueClass != Byte[].class
               && valueClass != Integer[].class && valueClass != Long[].class && valueClass != Float[].class && valueClass != Double[].class
               && valueClass != String[].class) {
            LogHelper.logUnsupportedType(new String(new byte[]{}), key, new String(new byte[]{}), valueClass);
            return;
         }
         map.put(key, value);
      }
      // Written after the copy loop, so it overrides any same-named key from the original extras.
      map.put(WorkSpec.KEY_PARENT_ID, spec.id);
      ServerRules input = new ServerRules(17, map);
      Class workerClass = spec.workerClass;
      long interval = spec.interval;
      WorkSpec retry = new WorkSpec(workerClass);
      retry.interval = interval;
      // The retry keeps the original interval but is eligible to run at once.
      retry.initialDelay = 0L;
      retry.extras = input;
      RetryState state = (RetryState) WorkManagerHolder.get(context).retryState;
      if (state != null) {
         try {
            // The weak reference may give null if the context has been collected; any exception
            // that follows is caught below.
            Context stateContext = (Context) ((WeakReference) state.context).get();
            retry.token = ((WorkerFactory) state.factory).newToken();
            // The spec is persisted before it is scheduled, so the stored record already exists by
            // the time scheduling happens.
            DatabaseProvider.getInstance(stateContext).workDao().save(retry);
            state.schedule(retry);
         } catch (Throwable e) {
         }
      }
   }

   /**
    * Delivery for kind 14. A null error sends the result to the request; otherwise the error goes
    * to the error listener, which is read under the lock. The request is then marked intermediate
    * or finished, and finally the optional follow-up runnable runs.
    */
   private void deliverResponse() {
      AdHttpRequest request = (AdHttpRequest) this.target;
      // Entering and leaving the lock orders this thread after any earlier holder of the same
      // monitor, per the Java memory model, before the response is read.
      synchronized (request.lock) {
      }
      NetworkResponse response = (NetworkResponse) this.payload;
      zzasx error = (zzasx) response.error;
      if (error == null) {
         request.deliver(response.result);
      } else {
         AdErrorListener errorListener;
         synchronized (request.lock) {
            errorListener = request.errorListener;
         }
         errorListener.onErrorResponse(error);
      }
      // An intermediate response leaves the request open for a later final one; otherwise finish
      // closes it with the "done" marker.
      if (response.intermediate) {
         request.addMarker("intermediate-response");
      } else {
         request.finish("done");
      }
      Runnable runnable = (Runnable) this.callback;
      if (runnable != null) {
         runnable.run();
      }
   }

   private void dispatchSync() {
      Dispatcher.dispatch((DispatchSource) this.target, (DispatchTarget) this.payload, (DispatchOptions) this.callback);
   }

   /**
    * Acknowledges a received message for kind 26. When both the primary message id extra and the
    * message_id fallback are empty, a task that is already complete stands in. Otherwise a bundle
    * with the id, the optional product id and the supports_message_handled flag is sent through
    * the messenger client. In both cases the latch is handed to a listener on the resulting task,
    * which runs on the direct executor.
    */
   private void sendMessageAck() {
      MessageIntent message = (MessageIntent) this.target;
      Intent intent = message.intent;
      String messageId = intent.getStringExtra("google.message_id");
      boolean empty = TextUtils.isEmpty(messageId == null ? intent.getStringExtra("message_id") : messageId);
      Integer productId = null;
      PendingTask task;
      if (empty) {
         task = ConfigSource.completed(null);
      } else {
         Bundle bundle = new Bundle();
         Intent idIntent = message.intent;
         String googleMessageId = idIntent.getStringExtra("google.message_id");
         bundle.putString("google.message_id", googleMessageId == null ? idIntent.getStringExtra("message_id") : googleMessageId);
         Intent productIntent = message.intent;
         // Checking hasExtra first keeps a missing product id from being sent as the default 0.
         if (productIntent.hasExtra("google.product_id")) {
            productId = productIntent.getIntExtra("google.product_id", 0);
         }
         if (productId != null) {
            bundle.putInt("google.product_id", productId);
         }
         Context context = (Context) this.payload;
         bundle.putBoolean("supports_message_handled", true);
         MessengerClient client = MessengerClient.getInstance(context);
         int requestId;
         synchronized (client) {
            // Ids come from a counter incremented under the client's monitor, so concurrent acks
            // get distinct ids. The post-increment wraps to negative values past
            // Integer.MAX_VALUE.
            requestId = client.nextRequestId++;
         }
         task = client.send(new MessageRequest(requestId, 2, bundle, 0));
      }
      CountDownLatch latch = (CountDownLatch) this.callback;
      task.addListener(TaskExecutors.DIRECT, new CountDownListener(9, latch));
   }

   /**
    * Fills the caller's map in place for kind 27. Base parameters go in first, then the request
    * adds its own, and the context is stored last under "ctx", replacing any earlier value for
    * that key.
    */
   private void populateTemplate() {
      TemplateRequest request = (TemplateRequest) this.target;
      HashMap params = (HashMap) this.callback;
      Context context = (Context) this.payload;
      params.putAll(request.baseParams.toMap());
      request.addParams(params);
      params.put("", "");
      params.put("ctx", context);
   }

   /**
    * Sends a dismiss request to the bound overlay service as binder transaction code 2. The bundle
    * holds the caller package plus the session token and app id, each trimmed and only when not
    * blank, and a result-callback binder reports back through the overlay callback. A
    * RemoteException is logged with the package name and not rethrown.
    */
   private void dismissOverlay() {
      OverlayClient client = (OverlayClient) this.target;
      OverlayParams params = (OverlayParams) this.payload;
      OverlayCallback overlayCallback = (OverlayCallback) this.callback;
      String packageName = client.packageName;

      try {
         ServiceHolder holder = client.serviceHolder;
         if (holder == null) {
            throw null;
         }
         OverlayService service = (OverlayService) holder.service;
         // The service is not connected yet, so nothing is sent and the overlay callback is never
         // invoked.
         if (service == null) {
            return;
         }

         Bundle bundle = new Bundle();
         bundle.putString("callerPackage", packageName);
         String sessionToken = params.sessionToken;
         if (!OverlayClient.isBlank(sessionToken)) {
            bundle.putString("sessionToken", sessionToken.trim());
         }

         String appId = params.appId;
         if (!OverlayClient.isBlank(appId)) {
            bundle.putString("appId", appId.trim());
         }

         OverlayResultCallback resultCallback = new OverlayResultCallback(client, overlayCallback);
         RemoteProxyBase proxy = (OverlayServiceProxy) service;
         // The parcel holds the bundle and then the binder; the show request in the default branch
         // writes the package name ahead of both and uses code 1.
         Parcel parcel = proxy.obtainData();
         ParcelWriter.writeBundle(parcel, bundle);
         ParcelWriter.writeBinder(parcel, resultCallback);
         // The reply parcel is recycled at once and its contents are never read.
         proxy.transactForReply(parcel, 2).recycle();
      } catch (RemoteException e) {
         OverlayClient.logger.error(e, "dismiss overlay display from: %s", packageName);
      }
   }

   /**
    * Maps a spec's worker class to a worker by comparing fully qualified names case-insensitively.
    * Only the two classes shown are recognized; anything else returns null, which kind 11 treats
    * as nothing to run. The context comes from the weak reference and may be null.
    */
   public ListenableWorker2 createWorker(WorkSpec spec) {
      Context context = (Context) ((WeakReference) this.target).get();
      String className = spec.workerClass.getName();
      return RetryWorker.class.getName().equalsIgnoreCase(className) ? new RetryWorker(context, spec) : (ChainedWorker.class.getName().equalsIgnoreCase(className) ? new ChainedWorker(context, spec) : null);
   }

   @Override
   public void run() {
      // Each case casts the operands in the layout its constructor stored, and a mismatch raises
      // ClassCastException here.
      switch (this.kind) {
      // Enables or disables each of four constraint proxy receivers from boolean intent extras,
      // each false when absent. finish() is in finally, so the broadcast's pending result is
      // released even if a component update throws.
      case 0: {
         BroadcastReceiver.PendingResult pendingResult = (BroadcastReceiver.PendingResult) this.callback;
         Context context = (Context) this.payload;
         Intent intent = (Intent) this.target;
         try {
            boolean batteryNotLow = intent.getBooleanExtra("KEY_BATTERY_NOT_LOW_PROXY_ENABLED", false);
            boolean batteryCharging = intent.getBooleanExtra("KEY_BATTERY_CHARGING_PROXY_ENABLED", false);
            boolean storageNotLow = intent.getBooleanExtra("KEY_STORAGE_NOT_LOW_PROXY_ENABLED", false);
            boolean networkState = intent.getBooleanExtra("KEY_NETWORK_STATE_PROXY_ENABLED", false);
            Logger.get().debug(Logger.tagWithPrefix("ConstrntProxyUpdtRecvr"),
                  "Updating proxies: BatteryNotLowProxy enabled (" + batteryNotLow
                  + "), BatteryChargingProxy enabled (" + batteryCharging + "), StorageNotLowProxy ("
                  + storageNotLow + "), NetworkStateProxy enabled (" + networkState + ")");
            PackageManagerHelper.setComponentEnabled(context, ConstraintProxy.BatteryNotLowProxy.class, batteryNotLow);
            PackageManagerHelper.setComponentEnabled(context, ConstraintProxy.BatteryChargingProxy.class, batteryCharging);
            PackageManagerHelper.setComponentEnabled(context, ConstraintProxy.StorageNotLowProxy.class, storageNotLow);
            PackageManagerHelper.setComponentEnabled(context, ConstraintProxy.NetworkStateProxy.class, networkState);
         } finally {
            pendingResult.finish();
         }
         return;
      }
      // Same steps as deliverResponse, except both listeners are read under their locks and
      // skipped when null, so a request with no listener gets no callback but is still marked or
      // finished.
      case 1: {
         synchronized (((HttpRequest) this.target).lock) {
         }
         NetworkResponse response = (NetworkResponse) this.payload;
         VolleyError error = (VolleyError) response.error;
         boolean success = error == null;
         HttpRequest request = (HttpRequest) this.target;
         if (success) {
            Object result = response.result;
            RequestResponseListener listener;
            synchronized (request.listenerLock) {
               listener = request.listener;
            }
            if (listener != null) {
               listener.onResponse(result);
            }
         } else {
            RequestErrorListener errorListener;
            synchronized (request.lock) {
               errorListener = request.errorListener;
            }
            if (errorListener != null) {
               errorListener.onErrorResponse(error);
            }
         }
         // The intermediate flag decides whether the request stays open for a final response or is
         // finished; the follow-up runnable runs after either case.
         boolean intermediate = ((NetworkResponse) this.payload).intermediate;
         HttpRequest finishedRequest = (HttpRequest) this.target;
         if (intermediate) {
            finishedRequest.addMarker("intermediate-response");
         } else {
            finishedRequest.finish("done");
         }
         Runnable runnable = (Runnable) this.callback;
         if (runnable != null) {
            runnable.run();
         }
         return;
      }
      // Runs one frame of a header fling. While the scroller still computes a new offset, it moves
      // the header to the current y and reposts itself for the next animation frame. When the
      // scroller is done, it reports the fling finished and, for lift-on-scroll bars, sets the
      // lifted state from the first scrolling child. A null view or scroller ends the loop with no
      // final callback.
      case 2: {
         CoordinatorLayout parent = (CoordinatorLayout) this.target;
         HeaderScrollBehavior behavior = (HeaderScrollBehavior) this.callback;
         View layout = (View) this.payload;
         if (layout != null) {
            OverScroller scroller = behavior.scroller;
            if (scroller != null) {
               if (scroller.computeScrollOffset()) {
                  behavior.setHeaderOffset(parent, layout, behavior.scroller.getCurrY());
                  layout.postOnAnimation(this);
               } else {
                  AppBarLayout appBarLayout = (AppBarLayout) layout;
                  behavior.onFlingFinished(parent, appBarLayout);
                  if (appBarLayout.isLiftOnScroll()) {
                     appBarLayout.setLifted(HeaderScrollBehavior.shouldLift(HeaderScrollBehavior.findFirstScrollingChild(parent)));
                  }
               }
            }
         }
         return;
      }
      // Reports availability for the key in payload. If the future is interrupted or fails, it
      // reports true, because the default set above is kept.
      case 3: {
         boolean available = true;
         try {
            available = (Boolean) ((FutureResult) this.callback).get();
         } catch (InterruptedException | ExecutionException e) {
         }
         ((AvailabilityListener) this.target).onResult((String) this.payload, available);
         return;
      }
      // Sends a crash report, then sleeps to pace the next send. The base delay is 60000 ms
      // divided by the rate per minute, multiplied by backoffBase raised to the backoff exponent,
      // and capped at 3.6e6 ms. For example, a rate of 10, a base of 2 and an exponent of 3 give
      // 6000 × 8 = 48000 ms, so the thread sleeps 48 seconds.
      case 4: {
         Object[] formatArgs = new Object[1];
         ReportScheduler scheduler = (ReportScheduler) this.callback;
         CrashReport report = (CrashReport) this.target;
         scheduler.send(report, (ReportSender) this.payload);
         ((AtomicInteger) scheduler.retryCounter.count).set(0);
         double delayPerEvent = 60000.0 / scheduler.ratePerMinute;
         double delay = Math.min(3.6E06, Math.pow(scheduler.backoffBase, scheduler.backoffExponent()) * delayPerEvent);
         StringBuilder builder = new StringBuilder("Delay for: ");
         Locale locale = Locale.US;
         formatArgs[0] = delay / 1000.0;
         String message = builder.append(String.format(locale, "", formatArgs)).append(" s for report: ").append(report.identifier)
               .toString();
         if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", message, null);
         }
         try {
            // An interrupt ends the wait early; the exception is swallowed, and Thread.sleep
            // clears the interrupt status when it throws.
            Thread.sleep((long) delay);
         } catch (InterruptedException e) {
         }
         return;
      }
      // Runs the callable on this thread and posts its result to the handler's thread. If call
      // throws, the exception is dropped and null is posted instead.
      case 5: {
         Object result = null;
         try {
            result = ((Callable2) this.target).call();
         } catch (Exception e) {
         }
         ResultHolder holder = (ResultHolder) this.payload;
         ((Handler) this.callback).post(new ResultPost(6, holder, result));
         return;
      }
      case 6:
         ((DataManager) this.target).store.register((String) this.payload, (DataListener) this.callback);
         return;
      // Loads the spec by id and only tracks it when it has constraints. The id map, the
      // constrained list and the listener notification all happen under the queue lock, so the
      // listener is called while that lock is held.
      case 7: {
         WorkRecord record = WorkRecord.from(((WorkDatabase) this.target).workSpecDao().getWorkSpec((String) this.payload));
         if (record != null && record.hasConstraints()) {
            Object lock = ((WorkQueue) this.callback).lock;
            synchronized (lock) {
               ((WorkQueue) this.callback).specs.put((String) this.payload, record);
               ((WorkQueue) this.callback).constrained.add(record);
               WorkQueue queue = (WorkQueue) this.callback;
               queue.listener.onChanged(queue.constrained);
            }
         }
         return;
      }
      case 8:
         ViewAnimator.apply((View) this.target, (ViewAction) this.payload);
         ((ValueAnimator) this.callback).start();
         return;
      // Waits on the prerequisite future, then starts the worker and chains its future into the
      // outer one, also keeping it on the wrapper as workFuture. Any throwable, including one from
      // the wait, fails the outer future and work is not started.
      case 9: {
         FutureResult future = (FutureResult) this.payload;
         WorkerWrapper wrapper = (WorkerWrapper) this.callback;
         try {
            ((PendingFuture) this.target).get();
            Logger.get().debug(WorkerWrapper.TAG, "Starting work for " + wrapper.workSpec.workerClassName);
            future.setFuture(wrapper.workFuture = wrapper.worker.startWork());
         } catch (Throwable e) {
            future.setException(e);
         }
         return;
      }
      // Collects a worker's outcome. A non-null result is stored on the wrapper; a null one is
      // logged as a failure and not stored. Cancellation is logged at info level, and interrupt or
      // execution failures are logged as errors. onWorkFinished runs in finally on every path,
      // including the early returns.
      case 10: {
         String workDescription = (String) this.payload;
         WorkerWrapper wrapper = (WorkerWrapper) this.callback;
         try {
            Exception failure;
            try {
               WorkerResult result = (WorkerResult) ((FutureResult) this.target).get();
               if (result == null) {
                  Logger.get().error(WorkerWrapper.TAG, wrapper.workSpec.workerClassName + " returned a null result. Treating it as a failure.");
                  return;
               }
               Logger.get().debug(WorkerWrapper.TAG, String.format("%s returned a %s result.", wrapper.workSpec.workerClassName, result));
               wrapper.result = result;
               return;
            } catch (CancellationException e) {
               Logger.get().info(WorkerWrapper.TAG, workDescription + " was cancelled", e);
               return;
            } catch (InterruptedException e) {
               failure = e;
            } catch (ExecutionException e) {
               failure = e;
            }
            Logger.get().error(WorkerWrapper.TAG, workDescription + " failed because it threw an exception/error", failure);
         } finally {
            wrapper.onWorkFinished();
         }
         return;
      }
      // Runs the stored work item whose id is in the extras. A spec with finishedAt > 0 is
      // deleted. A repeating spec that qualifies for retry goes to enqueueRetriedWork instead of
      // running. Otherwise its worker runs, and the spec is re-enqueued with one more attempt if
      // repeating, or deleted if not. Every exception is swallowed, and the result callback is
      // still attempted afterwards.
      case 11: {
         BaseBundle extras = (Bundle) this.payload;
         Reference contextRef = (WeakReference) this.target;
         try {
            Context context = (Context) contextRef.get();
            String workId = extras.getString(WorkSpec.KEY_WORK_ID, null);
            if (workId != null) {
               WorkDatabaseDao dao = DatabaseProvider.getInstance(context).workDao();
               WorkSpec spec = dao.find(workId);
               if (spec != null) {
                  String name = spec.name;
                  if (name == null || name.trim().isEmpty()) {
                     // Dereferences workerClass, so a spec with a blank name and no worker class
                     // throws here and is abandoned by the outer catch.
                     spec.workerClass.getClass();
                  }
                  if (spec.finishedAt > 0L) {
                     dao.delete(spec);
                  } else {
                     boolean allowRetry = extras.getBoolean(WorkSpec.KEY_ALLOW_RETRY, false);
                     handled: {
                        if (spec.isRepeating()) {
                           long interval = spec.interval;
                           // For a long, interval < 1 is the same as interval <= 0, so the whole
                           // test reduces to interval > 0 && attempts < 1 && allowRetry. For
                           // example, an interval of 900000 with 0 attempts and retry allowed is
                           // retried, while the same spec with 1 attempt runs normally.
                           if (!(interval < 1L && spec.initialDelay < 1L || interval <= 0L) && spec.attempts < 1L && allowRetry) {
                              enqueueRetriedWork(context, spec);
                              break handled;
                           }
                        }
                        ListenableWorker2 worker = createWorker(spec);
                        if (worker != null) {
                           try {
                              // The spec is saved as RUNNING before the work starts. If doWork
                              // throws, the inner catch swallows it and the stored state stays
                              // RUNNING.
                              spec.state = WorkState.RUNNING;
                              dao.save(spec);
                              ServerRules input = spec.extras;
                              Object parentValue = ((HashMap) input.values).get(WorkSpec.KEY_PARENT_ID);
                              String parentId = null;
                              if (parentValue instanceof String) {
                                 parentId = (String) parentValue;
                              }
                              // Retries made by enqueueRetriedWork carry their parent's id.
                              // Counting this run on the parent raises its attempts to at least 1,
                              // so the attempts < 1 test no longer sends the parent to
                              // enqueueRetriedWork.
                              if (parentId != null) {
                                 WorkDatabaseDao parentDao = DatabaseProvider.getInstance((Context) contextRef.get()).workDao();
                                 WorkSpec parent = parentDao.find(parentId);
                                 if (parent != null) {
                                    parent.attempts += 1L;
                                    parentDao.save(parent);
                                 }
                              }
                              worker.doWork();
                              if (spec.isRepeating()) {
                                 spec.state = WorkState.ENQUEUED;
                                 spec.attempts += 1L;
                                 // lastRunAt uses wall-clock time, unlike the elapsed-realtime
                                 // clock used in kind 21.
                                 spec.lastRunAt = System.currentTimeMillis();
                                 dao.save(spec);
                              } else {
                                 dao.delete(spec);
                              }
                           } catch (Throwable e) {
                           }
                        }
                     }
                     // Reached after a retry hand-off, a worker run, or when no worker matched,
                     // but not after the delete of a finished spec.
                     dao.flush();
                  }
               }
            }
         } catch (Throwable e) {
         }
         // Attempted even when the context is gone, the id is missing or the work failed; a throw
         // from the callback is swallowed.
         try {
            ResultCallback resultCallback = (ResultCallback) this.callback;
            if (resultCallback != null) {
               resultCallback.onComplete();
            }
         } catch (Throwable e) {
         }
         return;
      }
      // Creates an overlay for the given context and the callback's config and starts loading it,
      // reporting to the listener.
      case 12: {
         AdLoadCallback loadCallback = (AdLoadCallback) this.target;
         Object sharedState = AdOverlay.sharedState;
         AdConfig config = loadCallback.config;
         AdLoadListener listener = (AdLoadListener) this.callback;
         Context context = (Context) this.payload;
         new AdOverlay(0, context, config).load(listener);
         return;
      }
      // Submits a query call through the owner's service connector. A fresh token is taken for
      // this call and passed both to submit and to the call object.
      case 13: {
         ViewAction action = (ViewAction) this.target;
         FlagKey2 request = (FlagKey2) this.payload;
         QueryCallback queryCallback = (QueryCallback) this.callback;
         String clientName = ClientInfo.NAME;
         ServiceConnector connector = ((OverlayNode) action.owner).service.connector;
         CallToken token = connector.newToken();
         connector.submit(token, 1017, new QueryCall(token, request, queryCallback));
         return;
      }
      case 14:
         this.deliverResponse();
         return;
      // Reads the page's visible text through JavaScript, but only when JavaScript is enabled. The
      // evaluator receives the result, or an empty string if evaluateJavascript throws. With
      // JavaScript off, the evaluator is never called.
      case 15: {
         JsEvaluator evaluator = (JsEvaluator) this.target;
         WebView webView = (WebView) this.payload;
         if (webView.getSettings().getJavaScriptEnabled()) {
            try {
               webView.evaluateJavascript("(function() { return  {text:document.body.innerText}})();", evaluator);
            } catch (Throwable e) {
               evaluator.onReceiveValue("");
            }
         }
         return;
      }
      // Stores whether the web view accepts third-party cookies in the extras before the load
      // request is built, so the flag travels with the request. The value is false when no cookie
      // manager is available.
      case 16: {
         CookieRequest request = (CookieRequest) this.target;
         Bundle extras = (Bundle) this.payload;
         CookieCallback cookieCallback = (CookieCallback) this.callback;
         CookieProvider provider = AppGlobals.INSTANCE.cookieProvider;
         Context context = request.context;
         CookieManager manager = provider.getCookieManager();
         extras.putBoolean("accept_3p_cookie", manager != null ? manager.acceptThirdPartyCookies(request.webView) : false);
         CookieHolder holder = (CookieHolder) new CookieHolder(0).withExtras(extras);
         AdsBridge.load(context, new AdLoadCallback(holder), cookieCallback);
         return;
      }
      // Dispatches a named action with JSON arguments to each handler in order. The name is
      // lower-cased, missing arguments become an empty object, and unparsable arguments abort with
      // a log. Each handler runs on its own executor while this thread blocks on the result. The
      // first handler that returns true ends the loop; a failure or interrupt is logged and the
      // next handler is tried.
      case 17: {
         String actionName = (String) this.target;
         if (TextUtils.isEmpty(actionName)) {
            Log.d("UserMessagingPlatform", "Error on action: empty action name");
            return;
         }

         String rawArgs = (String) this.payload;
         String action = actionName.toLowerCase();
         JSONObject args;
         if (TextUtils.isEmpty(rawArgs)) {
            args = new JSONObject();
         } else {
            try {
               args = new JSONObject(rawArgs);
            } catch (JSONException e) {
               Log.d("UserMessagingPlatform", "Action[" + action + "]: failed to parse args: " + rawArgs);
               return;
            }
         }

         ActionHandler[] handlers = (ActionHandler[]) this.callback;
         Log.d("UserMessagingPlatform", "Action[" + action + "]: " + args.toString());

         for (int i = 0; i < handlers.length; ++i) {
            ActionHandler handler = handlers[i];
            ActionCall call = new ActionCall(handler, action, args, 5);
            FutureTask task = new FutureTask<>(call);
            handler.executor().execute(task);

            try {
               if ((Boolean) task.get()) {
                  return;
               }
            } catch (ExecutionException e) {
               Log.d("UserMessagingPlatform", TokenProvider.concat("Failed to run Action[", action, "]: "), e.getCause());
            } catch (InterruptedException e) {
               Log.d("UserMessagingPlatform", "Thread interrupted for Action[" + action + "]: ", e);
            }
         }

         return;
      }
      // Reports the what/extra pair taken from target and payload, and does nothing when no
      // reporter is set.
      case 18: {
         ErrorReporter reporter = ((WebController) this.callback).errorReporter;
         if (reporter != null) {
            reporter.report("error", "what", (String) this.target, "extra", (String) this.payload);
         }
         return;
      }
      case 19:
         ConsentController.handleConsentInfo((ConsentController) this.target, (ConsentInfo) this.payload, (ConsentCallback) this.callback);
         return;
      case 20:
         ((WebBridge) this.target).runScript((String) this.payload, (ValueCallback) this.callback);
         return;
      // Times the initializer with elapsed realtime, which keeps counting across wall-clock
      // changes. The elapsed milliseconds are logged as an event only when the latency flag is on,
      // and a follow-up background task is queued only when its own flag is on.
      case 21: {
         AnalyticsClient client = (AnalyticsClient) this.target;
         Context context = (Context) this.payload;
         TimingInfo timing = (TimingInfo) this.callback;
         AppGlobals globals = AppGlobals.INSTANCE;
         globals.clock.getClass();
         long start = SystemClock.elapsedRealtime();
         globals.initializer.initialize(context, timing.info);
         FlagKey latencyFlag = FlagKeys.LOG_INIT_LATENCY;
         AdsSettings settings = AdsSettings.INSTANCE;
         if ((Boolean) settings.flags.get(latencyFlag)) {
            globals.clock.getClass();
            long elapsed = SystemClock.elapsedRealtime() - start;
            EventBuilder event = client.eventFactory.create();
            event.put("action", "");
            int length = String.valueOf(elapsed).length();
            event.put("", new StringBuilder(length).append(elapsed).toString());
            event.send();
         }
         FlagKey followUpFlag = FlagKeys.RUN_FOLLOW_UP;
         if ((Boolean) settings.flags.get(followUpFlag)) {
            FlagsHolder.EXECUTOR.execute(new BackgroundTask(26, client));
         }
         return;
      }
      case 22:
         ConsentController.handleAdResult((ConsentController) this.target, (AdResult) this.payload, (ClickCallback) this.callback);
         return;
      case 23:
         ((RequestSender) this.target).send((String) this.payload, (Payload) this.callback, null, null);
         return;
      // Sets event_state to 1 for every buffered ping with the given query id, then flushes
      // through the ping store. The id is bound as a selection argument rather than joined into
      // the SQL.
      case 24: {
         SQLiteDatabase database = (SQLiteDatabase) this.target;
         String[] whereArgs = {(String) this.payload};
         PingStore store = (PingStore) this.callback;
         ContentValues values = new ContentValues();
         values.put("event_state", Integer.valueOf(1));
         database.update("offline_buffered_pings", values, "gws_query_id = ?", whereArgs);
         PingUpdater.flush(database, store);
         return;
      }
      case 25:
         this.dispatchSync();
         return;
      case 26:
         this.sendMessageAck();
         return;
      case 27:
         this.populateTemplate();
         return;
      case 28:
         this.dismissOverlay();
         return;
      // Every kind not matched above shows the overlay with transaction code 1. The package name
      // is written ahead of a bundle holding the window token, gravity, vertical margin, width,
      // display and trigger modes of 0, the stable-session flag, and the ad field and app id when
      // not blank. A result-callback binder follows the bundle.
      default: {
         OverlayClient client = (OverlayClient) this.target;
         ShowOverlayParams params = (ShowOverlayParams) this.payload;
         OverlayCallback overlayCallback = (OverlayCallback) this.callback;
         String packageName = client.packageName;
         try {
            ServiceHolder holder = client.serviceHolder;
            if (holder == null) {
               throw null;
            }
            OverlayService service = (OverlayService) holder.service;
            if (service == null) {
               return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("callerPackage", packageName);
            bundle.putBinder("windowToken", params.windowToken);
            String adField = params.adField;
            if (!OverlayClient.isBlank(adField)) {
               bundle.putString("adFieldEnifd", adField.trim());
            }
            bundle.putInt("layoutGravity", params.gravity);
            bundle.putFloat("layoutVerticalMargin", params.verticalMargin);
            bundle.putInt("displayMode", 0);
            bundle.putInt("triggerMode", 0);
            bundle.putInt("windowWidthPx", params.widthPx);
            if (!OverlayClient.isBlank(null)) {
               throw null;
            }
            if (!OverlayClient.isBlank(null)) {
               throw null;
            }
            String appId = params.appId;
            if (!OverlayClient.isBlank(appId)) {
               bundle.putString("appId", appId.trim());
            }
            if (!OverlayClient.isBlank(null)) {
               throw null;
            }
            bundle.putBoolean("stableSessionToken", true);
            OverlayResultCallback resultCallback = new OverlayResultCallback(client, overlayCallback);
            RemoteProxyBase proxy = (OverlayServiceProxy) service;
            Parcel parcel = proxy.obtainData();
            parcel.writeString(packageName);
            ParcelWriter.writeBundle(parcel, bundle);
            ParcelWriter.writeBinder(parcel, resultCallback);
            proxy.transactForReply(parcel, 1).recycle();
         } catch (RemoteException e) {
            OverlayClient.logger.error(e, "show overlay display from: %s", packageName);
         }
         return;
      }
      }
   }

   /**
    * Context-first form. The context is stored in payload, matching branches such as kinds 0, 12,
    * 21 and 26 that read a Context from there.
    */
   public DispatchRunnable(Context context, Object target, Object callback, int kind) {
      this.kind = kind;
      this.payload = context;
      this.target = target;
      this.callback = callback;
   }

   /**
    * General form that stores the operands in field order.
    */
   public DispatchRunnable(Object target, Object payload, Object callback, int kind) {
      this.kind = kind;
      this.target = target;
      this.payload = payload;
      this.callback = callback;
   }

   /**
    * Same as the general form but takes callback first; the boolean only selects this overload and
    * is never stored.
    */
   public DispatchRunnable(Object callback, Object target, Object payload, int kind, boolean unused) {
      this.kind = kind;
      this.callback = callback;
      this.target = target;
      this.payload = payload;
   }

   public DispatchRunnable(TemplateRequest request, HashMap params, Context context) {
      this.kind = 27;
      this.target = request;
      this.callback = params;
      this.payload = context;
   }

   /**
    * Leaves target, payload and callback null until they are assigned through the public fields.
    */
   public DispatchRunnable(int kind) {
      this.kind = kind;
   }

   /**
    * Builds the kind 15 task. The evaluator is given this runnable before construction finishes,
    * and the bridge host is kept in callback.
    */
   public DispatchRunnable(JsBridgeHost bridgeHost, JsCallbackHost callbackHost, WebView webView, boolean flag) {
      this.kind = 15;
      this.payload = webView;
      this.callback = bridgeHost;
      this.target = new JsEvaluator(this, callbackHost, webView, flag);
   }

   /**
    * Builds the kind 8 task, which applies the action to the view and then starts the animator;
    * the host argument is not stored.
    */
   public DispatchRunnable(View view, ViewAnimatorHost host, ViewAction action, ValueAnimator animator) {
      this.kind = 8;
      this.target = view;
      this.payload = action;
      this.callback = animator;
   }
}
