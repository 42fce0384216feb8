package unnamed;

/** Fires when a work's timer runs out. */
public final class WorkTimerTask implements Runnable {
    public final WorkTimer timer;
    public final String workSpecId;

    public WorkTimerTask(WorkTimer timer, String workSpecId) {
        this.timer = timer;
        this.workSpecId = workSpecId;
    }

    /** The time is up: unless the timer was stopped, its listener is told. */
    @Override
    public void run() {
        TimeLimitExceededListener listener;
        synchronized (timer.lock) {
            // Removing the entry under the lock settles the race with stopping: null means stopped
            // or already fired, so nothing is reported.
            if (timer.timerTasks.remove(workSpecId) == null) {
                return;
            }
            listener = (TimeLimitExceededListener) timer.listeners.remove(workSpecId);
        }
        // The listener runs outside the lock, so it may touch the timer again.
        if (listener != null) {
            listener.onTimeLimitExceeded(workSpecId);
        }
    }
}
