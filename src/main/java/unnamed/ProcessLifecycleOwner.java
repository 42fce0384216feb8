/*
 * Process-wide LifecycleOwner shared through INSTANCE. Activity starts are counted, and on the
 * first one its LifecycleTracker either receives ON_RESUME or delayedStopRunnable is removed from
 * handler.
 */
package unnamed;

import android.os.Handler;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public final class ProcessLifecycleOwner implements LifecycleOwner {

    public int stopCount;
    public int startCount;
    public Handler handler;

    /**
     * The field initializers below run before this body even though they appear after it, so
     * lifecycleRegistry and delayedStopRunnable already exist when initializationRunnable is
     * built.
     */
    public ProcessLifecycleOwner() {
        initializationRunnable = new InstalledAppsLoader(12, this);
    }

    public boolean pendingResume = true;
    public boolean stopped = true;
    public final LifecycleTracker lifecycleRegistry =
            new LifecycleTracker(this);
    public final TaskRunnable2 delayedStopRunnable = new TaskRunnable2(19, this);
    public final InstalledAppsLoader initializationRunnable;

    /**
     * Created once during class initialization and shared by all callers.
     */
    public static final ProcessLifecycleOwner INSTANCE = new ProcessLifecycleOwner();

    // when the count reaches one: dispatch ON_RESUME if pending, else cancel the delayed stop
    public final void activityStarted() {
        startCount++;
        // Only the change from zero to one started activity acts; later starts just raise the
        // count.
        if (startCount == 1) {
            if (pendingResume) {
                lifecycleRegistry.handleEvent(LifecycleSignal.ON_RESUME);
                pendingResume = false;
            } else {
                // handler must be set before a start arrives with pendingResume false, or this
                // line throws NullPointerException.
                Handler handler = this.handler;
                handler.removeCallbacks(delayedStopRunnable);
            }
        }
    }

    @Override
    public final Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }
}
