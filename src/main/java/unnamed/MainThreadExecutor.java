/*
 * An Executor whose kind picks both the target object and how execute hands off each runnable. The
 * options are posting to a main-looper handler, running inline on the main thread, scheduling on a
 * service scheduler, or enqueuing to a sink. The target's type must match the kind, because
 * execute casts it without checking.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class MainThreadExecutor implements Executor {
    public final int kind;
    public final Object target;

    /**
     * This one-argument form builds its own main-looper target: a LooperHandler for kind 4 and a
     * PostingHandler otherwise. Only kinds 1 and 4 get the type they expect here; kinds 0, 2 and 3
     * need the two-argument constructor.
     */
    public MainThreadExecutor(int i) {
        this.kind = i;
        if (i != 4) {
            this.target = new PostingHandler(Looper.getMainLooper(), 4);
            return;
        }
        LooperHandler handler = new LooperHandler(Looper.getMainLooper(), 1, false);
        Looper.getMainLooper();
        this.target = handler;
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (this.kind) {
            case 0:
                ((Handler) ((RetryState) this.target).handler).post(runnable);
                return;
            case 1:
                // On the main thread the runnable runs at once; on any other thread it is posted
                // instead.
                if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
                    try {
                        runnable.run();
                        return;
                    } catch (Throwable th) {
                        ErrorReporter errorReporter = AppGlobals.INSTANCE.reporter;
                        Context context = AppGlobals.INSTANCE.contextHolder.context;
                        // A failure is reported only when a context is set and the flag reads
                        // true. An IllegalStateException from the flag check is ignored, and the
                        // original throwable is always rethrown.
                        if (context != null) {
                            try {
                                if (((Boolean) FlagHolder.INSTANCE.isEnabled()).booleanValue()) {
                                    Objects2.reportException(context, th);
                                }
                            } catch (IllegalStateException unused) {
                            }
                        }
                        throw th;
                    }
                }
                ((PostingHandler) this.target).post(runnable);
                return;
            case 2:
                Scheduler scheduler = ((ServiceImpl) ((ServiceHolder) this.target).service).scheduler;
                // prepare is called on the scheduler before each schedule call.
                ServiceImpl.prepare(scheduler);
                scheduler.schedule(runnable);
                return;
            case 3:
                ((ExecutorSink) this.target).enqueue(runnable);
                return;
            default:
                ((LooperHandler) this.target).post(runnable);
                return;
        }
    }

    public MainThreadExecutor(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }
}
