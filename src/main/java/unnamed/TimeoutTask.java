package unnamed;

/**
 * Kind 17: a billing query timed out; the client logs the failure and the callback gets the
 * timeout result with no purchases. Kind 18: loads the script at a path into a JS engine's web
 * view through an HTML wrapper page.
 */
public final class TimeoutTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object callback;

    public TimeoutTask(int kind, Object target, Object callback) {
        this.kind = kind;
        this.target = target;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Kind 18 returns early; every other kind is handled as a billing timeout.
        if (kind == 18) {
            // callback holds the script path here; string concatenation puts it in as the src
            // attribute.
            String page = "<!DOCTYPE html><html><head><script src=\"" + callback + "\"></script></head><body></body></html>";
            ((JsEngine) target).getWebView().loadDataWithBaseURL(null, page, "text/html", "UTF-8", null);
            return;
        }
        BillingClient client = (BillingClient) target;
        PurchaseResult timeout = client.getTimeoutResult();
        // The failure is logged before any callback is told.
        client.logFailure(24, 9, timeout);
        // A callback of any other type gets no reply; only the logged failure remains.
        if (callback instanceof PurchaseCallback) {
            ((PurchaseCallback) callback).onPurchasesResponse(timeout, ResponseCodes.EMPTY);
        } else if (callback instanceof ClickCallback) {
            ((ClickCallback) callback).onResult(timeout, ResponseCodes.EMPTY);
        }
    }
}
