package unnamed;

import com.google.android.gms.common.api.internal.BasePendingResult;

/** A pending result a tracker keeps until it completes. */
public abstract class PendingResultRef extends BasePendingResult {
}
