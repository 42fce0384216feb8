package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Resolves a failed service connection from an activity: shows a dialog or starts the fix, and
 * reports the failure to the manager when it cannot be resolved or the user cancels.
 */
public final class ResolutionHandler implements DialogInterface.OnCancelListener {
    /** Error code reported when the user cancels a resolution. */
    public static final int CANCELED = 13;

    public final ApiClient client;
    public final ApiAvailability availability;
    public final ConnectionManager manager;
    public final AtomicReference<ConnectionHolder> pendingResult = new AtomicReference<>();
    public boolean isResolvable;

    public ResolutionHandler(ApiClient client, ApiAvailability availability, ConnectionManager manager) {
        this.client = client;
        this.availability = availability;
        this.manager = manager;
    }

    public Activity getActivity() {
        // Comes from the client; no activity is held here.
        return client.getActivity();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // getAndSet reports a pending result only once, even if another path clears it at the same
        // time.
        ConnectionHolder pending = pendingResult.getAndSet(null);
        if (pending != null) {
            // Reported with code 13 and the original failure's resolution.
            manager.reportError(new ConnectionOutcome(CANCELED, pending.result.resolution), pending.clientId);
        }
    }
}
