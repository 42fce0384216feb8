package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Work records that wait on constraints; the listener hears the new set whenever it changes. Guarded by lock. */
public final class WorkQueue {
    /** Told the records that now wait on constraints. */
    public interface Listener {
        void onChanged(List<WorkRecord> constrained);
    }

    /**
     * Hold this lock while touching specs or constrained; neither collection is synchronized.
     */
    public final Object lock = new Object();
    public final Map<String, WorkRecord> specs = new HashMap<>();
    public final List<WorkRecord> constrained = new ArrayList<>();
    public final Listener listener;

    public WorkQueue(Listener listener) {
        this.listener = listener;
    }
}
