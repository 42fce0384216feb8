package unnamed;

import java.util.concurrent.ConcurrentLinkedQueue;

/** Kind 0: queues the id of a stored crash report to be sent. */
public final class CrashReportTask implements Runnable {
    /** Ids of stored reports waiting to be sent, oldest first. */
    public static final ConcurrentLinkedQueue<String> pendingIds = new ConcurrentLinkedQueue<>();
    public final int kind;
    public final CrashReportBuilder builder;
    public final String id;

    public CrashReportTask(int kind, CrashReportBuilder builder, String id) {
        this.kind = kind;
        this.builder = builder;
        this.id = id;
    }

    @Override
    public final void run() {
        // ConcurrentLinkedQueue rejects null with NullPointerException, so a null id is skipped.
        if (id != null) {
            // The queue is lock-free, so tasks on any thread may add without locking.
            pendingIds.add(id);
        }
    }
}
