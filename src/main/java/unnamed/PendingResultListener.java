package unnamed;

import com.google.android.gms.common.api.Status;

/** Told the status a pending result completed with. */
public interface PendingResultListener {
    /**
     * Receives the Status the pending result completed with, whether success or failure.
     */
    void onResult(Status status);
}
