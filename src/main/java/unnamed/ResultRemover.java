/*
 * Listener that drops its pending result from a tracker's entries map once a status arrives.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.Map;
import java.util.Objects;

public final class ResultRemover implements PendingResultListener {
    public final BasePendingResult callback;
    public final PendingResultTracker registry;

    public ResultRemover(PendingResultTracker registry, PendingResultRef callback) {
        super();
        this.callback = callback;
        // A null registry fails here in the constructor rather than later in onResult.
        Objects.requireNonNull(registry);
        this.registry = registry;
    }

    /**
     * The entry is removed whatever the status, so success and failure both end tracking.
     */
    @Override
    public final void onResult(Status status) {
        ((Map)this.registry.entries).remove(this.callback);
    }
}
