package unnamed;

import android.content.Context;

import java.util.concurrent.CancellationException;

/**
 * Two roles. Kind 5 hands a crash on to the handler that was installed before the crash reporter.
 * Kind 0 completes a request's future when its Deferred completes: with the Deferred's value, its
 * failure, or cancelled.
 */
public final class DeferredTask implements Runnable {
    public final int kind;
    public final CrashReporter reporter;
    public final Thread thread;
    public final Throwable throwable;
    public final RequestConfig config;
    public final Deferred deferred;

    /**
     * Crash role, used with kind 5. Request fields stay null.
     */
    public DeferredTask(CrashReporter reporter, Thread thread, Throwable throwable, int kind) {
        this.kind = kind;
        this.reporter = reporter;
        this.thread = thread;
        this.throwable = throwable;
        this.config = null;
        this.deferred = null;
    }

    /**
     * Request role, used with kind 0. Crash fields stay null.
     */
    public DeferredTask(int kind, RequestConfig config, Deferred deferred) {
        this.kind = kind;
        this.reporter = null;
        this.thread = null;
        this.throwable = null;
        this.config = config;
        this.deferred = deferred;
    }

    @Override
    public final void run() {
        // Only kind 5 does anything here. Any other kind makes run a no-op.
        if (kind == 5) {
            Context context = reporter.contextRef.get();
            // If the context has already been released, the crash is not handed on at all.
            if (context != null) {
                reporter.forwardToDefault(context, false, thread, throwable);
            }
        }
    }

    /** Kind 0: the Deferred completed, with cause null on success. */
    public final void invoke(Throwable cause) {
        RequestFuture.Delegate future = config.future.delegate;
        if (cause == null) {
            // The completed value is read only when cause is null, as getCompleted requires a
            // completed Deferred.
            future.set(deferred.getCompleted());
        } else if (cause instanceof CancellationException) {
            // false: a running computation is not interrupted.
            future.cancel(false);
        } else {
            future.setException(cause);
        }
    }
}
