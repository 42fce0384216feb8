package unnamed;

import android.content.Context;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The consent component of the app: it provides the consent manager and runs consent requests on
 * its own executor. As a request queue it submits queued items one by one to that executor.
 */
public final class ConsentComponent {
    private static ConsentComponent instance;

    public final Context context;
    /**
     * One thread, so requests run one at a time in submit order.
     */
    public final Executor executor = Executors.newSingleThreadExecutor();
    public final ConsentManager manager = new ConsentManager(this);
    /**
     * Hands out the same manager on every call.
     */
    public final ComponentProvider managerProvider = () -> manager;
    /** ItemQueue of pending items, when used as a request queue. */
    public Object queue;

    private ConsentComponent(Context context) {
        this.context = context;
    }

    /**
     * Only the first context matters, and its application context is kept.
     */
    public static synchronized ConsentComponent get(Context context) {
        if (instance == null) {
            instance = new ConsentComponent(context.getApplicationContext());
        }
        return instance;
    }

    /** Runs the item's request (a Callable, or a ready value) and reports the outcome to the queue. */
    public void submit(QueueItem item) {
        MultiRoleHandler done = new MultiRoleHandler(9, this, item);
        executor.execute(() -> {
            QueueEntry entry;
            try {
                // A Callable is called on the executor; any other request is its own result. An
                // exception goes to onError and handleResult is then not reached.
                entry = new QueueEntry(item.request instanceof Callable<?> call ? call.call() : item.request);
            } catch (Exception e) {
                done.onError(e);
                return;
            }
            done.handleResult(entry);
        });
    }
}
