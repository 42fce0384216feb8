package unnamed;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * A worker. Made for a work item (a context and its WorkSpec): subclasses do the item's work in
 * doWork. Made without one: the crash reporter's background worker, which runs the tasks
 * submitted to it one after another on its own thread.
 */
public class BackgroundWorker extends ListenableWorker2 {
    public final Object contextRef;
    public final Object spec;
    private ExecutorService executor;

    public BackgroundWorker(Context context, WorkSpec spec) {
        super(context, spec);
        // Held weakly so the worker does not keep the context alive. Readers must expect null once
        // it is collected.
        this.contextRef = new WeakReference<>(context);
        this.spec = spec;
    }

    public BackgroundWorker() {
        super(null, null);
        // Without a work item the reference is empty from the start.
        this.contextRef = new WeakReference<>(null);
        this.spec = null;
    }

    public synchronized Future<?> submit(Runnable task) {
        // The thread is created on first submit. Synchronized so that concurrent first submits
        // share one executor.
        if (executor == null) executor = Executors.newSingleThreadExecutor();
        return executor.submit(task);
    }
}
