// Stand-in for the consent SDK's consent request (it records "not required") and the work manager's
// foreground promotion (done at once).
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

/**
 * Kind 9: a consent information request of a screen. This build needs no consent, so the request
 * records "not required" and reports success on the main thread. Kind 0: moves a work item to the
 * foreground; the work runs in this process, so there is no service to promote and the result
 * completes at once.
 */
public final class ConsentRequestTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object result;
    public final Object params;
    public final Object success;
    public final Object failure;
    public final Object context;

    public ConsentRequestTask(ConsentComponent component, Activity activity, ConsentInfo params,
            ActivityCallback success, Object failure, int kind, boolean underAge) {
        this.kind = kind;
        this.target = component;
        this.context = activity;
        this.params = params;
        this.success = success;
        this.failure = failure;
        this.result = null;
    }

    public ConsentRequestTask(ForegroundStateUpdater updater, SettableResult result, UUID id, ForegroundDetails info,
            Context context, int kind) {
        this.kind = kind;
        this.target = updater;
        this.result = result;
        this.params = info;
        this.context = context;
        this.success = id;
        this.failure = null;
    }

    @Override
    public void run() {
        if (kind == 9) {
            ConsentManager manager = (ConsentManager) ((ConsentComponent) target).managerProvider.create();
            synchronized (manager.lock) {
                // Set without asking any server; the consent SDK fetches the status, which may be
                // REQUIRED.
                manager.status = ConsentManager.NOT_REQUIRED;
            }
            new Handler(Looper.getMainLooper()).post(((ActivityCallback) success)::onConsentInfoUpdateSuccess);
        } else {
            SettableResult settable = (SettableResult) result;
            if (!settable.isCancelled()) {
                // Completes at once; WorkManager would first start a foreground service.
                settable.set(null);
            }
        }
    }
}
