package unnamed;

import android.content.Context;
import android.preference.PreferenceManager;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

// Consent-signal handler: the keys it takes (added with a, each with its current preference
// value) and b, where a task (pe3) added runs on the background executor
public final class qe3 {
    public final List<pe3> b = new TaskList();
    /**
     * Read by pe3 under this object's lock; add keys only through a so that lock is held.
     */
    final Set<String> keys = new HashSet<>();
    final oe3 signals;
    Executor background;
    Context context;

    public qe3(oe3 signals) {
        this.signals = signals;
    }

    public synchronized void a(String key) {
        keys.add(key);
        // Without a context, which re3 sets, the key is only recorded and no value is pushed.
        if (context != null) {
            // A missing preference hands null to the signals.
            signals.a(key, PreferenceManager.getDefaultSharedPreferences(context).getAll().get(key));
        }
    }

    // Keeps each task added and hands it to the background executor (or runs it at once without)
    private final class TaskList extends AbstractList<pe3> {
        private final List<pe3> tasks = new ArrayList<>();

        @Override
        public void add(int index, pe3 task) {
            // AbstractList.add(E) lands here with index size(), so b.add(task) appends the task
            // and starts it.
            tasks.add(index, task);
            // Without an executor the task runs on the adding thread, inside the add call.
            if (background != null) {
                background.execute(task);
            } else {
                task.run();
            }
        }

        @Override
        public pe3 get(int index) {
            return tasks.get(index);
        }

        @Override
        public int size() {
            return tasks.size();
        }
    }
}
