/*
 * Per-work-spec time limits on a single scheduler thread. startTimer stores a WorkTimerTask and
 * its listener under the id and schedules the task ten minutes ahead; stopTimer drops both
 * entries. Both maps are only touched while holding lock.
 */
package unnamed;

import androidx.work.Logger;

import java.util.HashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class WorkTimer {
    public static final String TAG = Logger.tagWithPrefix("WorkTimer");
    public final HashMap timerTasks;
    public final HashMap listeners;
    public final Object lock;
    public final ScheduledExecutorService executor;

    public WorkTimer() {
        NamedThreadFactory threadFactory = new NamedThreadFactory("WorkManager-WorkTimer-thread", 2);
        this.timerTasks = new HashMap();
        this.listeners = new HashMap();
        this.lock = new Object();
        this.executor = Executors.newSingleThreadScheduledExecutor(threadFactory);
    }

    public final void startTimer(String workSpecId, TimeLimitExceededListener listener) {
        synchronized (this.lock) {
            Logger.get().debug(TAG, "Starting timer for " + workSpecId);
            // Clearing any earlier entry for the id first means only the newest task and listener
            // stay registered.
            this.stopTimer(workSpecId);
            WorkTimerTask task = new WorkTimerTask(this, workSpecId);
            this.timerTasks.put(workSpecId, task);
            this.listeners.put(workSpecId, listener);
            // 600000 ms is ten minutes.
            this.executor.schedule(task, 600000L, TimeUnit.MILLISECONDS);
        }
    }

    public final void stopTimer(String workSpecId) {
        synchronized (this.lock) {
            WorkTimerTask task = (WorkTimerTask) this.timerTasks.remove(workSpecId);
            if (task != null) {
                Logger.get().debug(TAG, "Stopping timer for " + workSpecId);
                // The listener is removed only when a task was registered for the id, so an
                // unknown id changes nothing.
                this.listeners.remove(workSpecId);
            }
        }
    }
}
