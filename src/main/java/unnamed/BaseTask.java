package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's background task. execute() runs, on the calling (main) thread, onPreExecute,
 * showProgress, downloadConfig and doWork (each a hook a task may fill), then doInBackground on
 * the tasks' background thread, then onFinished, or onCancelled when cancel() came first, back on
 * the main thread.
 */
public abstract class BaseTask {
    private static final ExecutorService BACKGROUND = Executors.newSingleThreadExecutor();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private volatile boolean cancelled;
    private volatile boolean finished;

    public void execute() {
        // These hooks run synchronously on the calling thread before any background work starts.
        onPreExecute();
        showProgress();
        downloadConfig();
        doWork();
        // One thread shared by all tasks, so a slow task delays every task queued after it.
        BACKGROUND.execute(() -> {
            // If cancel came first, doInBackground is skipped, but the result step still runs and
            // calls onCancelled.
            if (!cancelled) doInBackground();
            runOnUi(() -> {
                // Set on the main thread. From here on, cancel returns false.
                finished = true;
                if (cancelled) onCancelled();
                else onFinished();
            });
        });
    }

    /** Stops the result from being delivered; false when the task already finished. */
    public boolean cancel() {
        // A cancel after doInBackground but before the posted step still wins, so onCancelled runs
        // instead of onFinished.
        if (finished) return false;
        cancelled = true;
        return true;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void runOnUi(Runnable step) {
        MAIN.post(step);
    }

    public void onPreExecute() {
    }

    public void showProgress() {
    }

    public void downloadConfig() {
    }

    public void doWork() {
    }

    public void doInBackground() {
    }

    public void onFinished() {
    }

    public void onCancelled() {
    }
}
