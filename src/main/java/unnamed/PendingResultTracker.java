package unnamed;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

/** Tracks the pending results of an API client. */
public final class PendingResultTracker {
    /** The pending results not yet completed; a result drops out once completed or no longer used. */
    public final Map<Object, Boolean> entries = Collections.synchronizedMap(new WeakHashMap<>());
}
