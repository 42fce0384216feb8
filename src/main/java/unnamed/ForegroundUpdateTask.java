package unnamed;

import android.content.Context;

import androidx.work.ListenableWorker;

/**
 * Asks a worker marked important for its foreground details and moves it to the foreground;
 * future completes once that is done.
 */
public final class ForegroundUpdateTask {
    /**
     * The tag carries WorkManager's prefix, so these messages group with the library's own logs.
     */
    public static final String TAG = androidx.work.Logger.tagWithPrefix("WorkForegroundRunnable");

    /**
     * Each task owns one future from the start, so callers can wait on it before the work runs.
     */
    public final SettableResult future = new SettableResult();
    public final Context context;
    public final WorkRecord record;
    public final ListenableWorker worker;
    public final ForegroundStateUpdater updater;

    public ForegroundUpdateTask(Context context, WorkRecord record, ListenableWorker worker, ForegroundStateUpdater updater) {
        this.context = context;
        this.record = record;
        this.worker = worker;
        this.updater = updater;
    }
}
