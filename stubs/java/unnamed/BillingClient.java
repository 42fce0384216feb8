// Stand-in for the Play Billing client: it answers unpaid; tests put purchases in testPurchases.
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;

/**
 * The app's billing client. This build has no store behind it, so it answers "unpaid": the
 * connection succeeds, no product is on sale, a purchase flow reports the item unavailable, and
 * purchase queries find nothing, unless a test has put purchases in testPurchases.
 */
public final class BillingClient implements ij {
    public static final int OK = 0;
    public static final int ITEM_UNAVAILABLE = 4;
    public static final int ITEM_NOT_OWNED = 8;

    /** Purchases a test has made; empty in the app. */
    public static final List<Purchase> testPurchases = Collections.synchronizedList(new ArrayList<>());

    public final Context context;
    public final DebugLogger logger;
    public final PurchaseUpdateListener purchasesListener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public BillingClient(Context context, DebugLogger logger, PurchaseUpdateListener purchasesListener) {
        this.context = context;
        this.logger = logger;
        this.purchasesListener = purchasesListener;
    }

    public void startConnection(TutorialPopup listener) {
        handler.post(() -> listener.onBillingSetupFinished(new PurchaseResult(OK, "")));
    }

    /** The store's products of these ids: none in this build. */
    public List<ProductInfo> queryProductDetails(List<String> productIds) {
        return new ArrayList<>();
    }

    public List<Purchase> queryPurchases(String productType) {
        synchronized (testPurchases) {
            // productType is ignored, and only testPurchases come back; Play Billing would return
            // the store's purchases.
            return new ArrayList<>(testPurchases);
        }
    }

    public PurchaseResult launchBillingFlow(Activity activity, NetworkResponse params) {
        // Always ITEM_UNAVAILABLE and no purchase screen opens, unlike Play Billing, which would
        // show one.
        PurchaseResult result = new PurchaseResult(ITEM_UNAVAILABLE, "The item is not available for purchase.");
        logger.log("launchBillingFlow: " + result.debugMessage);
        if (purchasesListener != null) handler.post(() -> purchasesListener.onPurchasesUpdated(result, null));
        return result;
    }

    public void acknowledgePurchase(Variant params, ClickCallback callback) {
        boolean owned = false;
        // Only testPurchases count, so the result is ITEM_NOT_OWNED unless a test added a matching
        // token.
        for (Purchase p : queryPurchases("inapp")) owned |= p.a.equals(params.purchaseToken);
        PurchaseResult result = owned ? new PurchaseResult(OK, "") : new PurchaseResult(ITEM_NOT_OWNED, "Purchase not found.");
        handler.post(() -> callback.onAcknowledgePurchaseResponse(result));
    }

    /**
     * Runs task on executor; if it has not finished within the timeout it is cancelled and
     * onTimeout runs on handler. Null when the task could not be scheduled.
     */
    public static Future<?> executeAsync(Callable<?> task, long timeoutMillis, Runnable onTimeout,
                                         Handler handler, ExecutorService executor) {
        Future<?> future;
        try {
            future = executor.submit(task);
        } catch (RejectedExecutionException e) {
            return null;
        }
        handler.postDelayed(() -> {
            if (!future.isDone() && !future.isCancelled()) {
                future.cancel(true);
                if (onTimeout != null) onTimeout.run();
            }
        }, (long) (timeoutMillis * 0.95));
        return future;
    }

    public Handler getTimeoutHandler() {
        return handler;
    }

    public ExecutorService getExecutor() {
        return executor;
    }

    public PurchaseResult getTimeoutResult() {
        return new PurchaseResult(-3, "Timeout communicating with service.");
    }

    public void logFailure(int reason, int operation, PurchaseResult result) {
        logger.log("Billing call " + operation + " failed (" + reason + "): " + result.responseCode + " " + result.debugMessage);
    }
}
