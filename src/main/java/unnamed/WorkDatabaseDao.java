package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Stores work items by id. Saves and deletes are staged and take effect for other readers at
 * flush(); find sees staged changes at once.
 */
public final class WorkDatabaseDao {
    /**
     * Marks a staged delete; it is told apart from a spec by identity.
     */
    private static final Object DELETED = new Object();

    private final Map<String, WorkSpec> stored = new HashMap<>();
    private final Map<String, Object> staged = new HashMap<>();

    public synchronized WorkSpec find(String id) {
        Object change = staged.get(id);
        if (change == DELETED) {
            return null;
        }
        // A staged change wins over the stored one. With none staged, this gives the stored spec
        // or null.
        return change != null ? (WorkSpec) change : stored.get(id);
    }

    public synchronized void save(WorkSpec spec) {
        // A later save or delete of the same id replaces this staged change.
        staged.put(spec.id, spec);
    }

    public synchronized void delete(WorkSpec spec) {
        staged.put(spec.id, DELETED);
    }

    public synchronized void flush() {
        for (Map.Entry<String, Object> change : staged.entrySet()) {
            // Each id has at most one staged change, so the map order does not matter.
            if (change.getValue() == DELETED) {
                stored.remove(change.getKey());
            } else {
                stored.put(change.getKey(), (WorkSpec) change.getValue());
            }
        }
        staged.clear();
    }
}
