package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.CoroutineContext;

/** A job started in a parent context; cancelling moves it to a FailedState and reports the cancellation once. */
public abstract class AbstractCompletion extends JobBase {
    public final CoroutineContext context;
    public final boolean active;

    protected AbstractCompletion(JobParent parent, boolean active) {
        this.context = parent;
        this.active = active;
    }

    /** The job ended by failure or cancellation; handled tells whether the cause was already dealt with. */
    public abstract void onCancelledInternal(Throwable cause, boolean handled);

    public abstract void onCompletedInternal(Object value);

    public void cancel(CancellationException e) {
        // A null exception is replaced by one carrying cancellationMessage(), so cancelJob always
        // gets a cause.
        cancelInternal(e == null ? new CancellationException(cancellationMessage()) : e);
    }

    public void cancelInternal(CancellationException e) {
        cancelJob(e);
    }

    public String cancellationMessage() {
        return "Job was cancelled";
    }

    /** Moves a job that has not ended to the failed state and reports the cancellation as handled. */
    public final void cancelJob(Throwable cause) {
        // Loops because another thread may change the state between the read and the
        // compareAndSet; each failed swap rereads the state.
        while (true) {
            Object current = STATE.get(this);
            // Only a null state or a FinishingState can still be cancelled; any other state means
            // the job has ended, so a later cancel does nothing.
            if (current != null && !(current instanceof FinishingState)) {
                return;
            }
            if (STATE.compareAndSet(this, current, new FailedState(cause))) {
                // Only the thread whose swap succeeded gets here, so the cancellation is reported
                // once.
                onCancelledInternal(cause, true);
                return;
            }
        }
    }
}
