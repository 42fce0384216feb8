package unnamed;

import java.util.HashMap;
import java.util.UUID;

/** One scheduled work item: the worker class to run, its data, timing and run history. */
public final class WorkSpec {
    /** Extras key of the id of the item a retry was made from. */
    public static final String KEY_PARENT_ID = "work.parent.id";
    /** Bundle key of the id of the item to run. */
    public static final String KEY_WORK_ID = "work.id";
    /** Bundle key: whether a repeating item that never ran may be retried as a new item. */
    public static final String KEY_ALLOW_RETRY = "work.allow.retry";

    public final String id;
    public final Class workerClass;
    public String name;
    public String token;
    /** The worker's data: a kind-17 ServerRules whose values is a HashMap. */
    public ServerRules extras = new ServerRules(ServerRules.KIND_DATA, new HashMap());
    /**
     * New items start out ENQUEUED.
     */
    public WorkState state = WorkState.ENQUEUED;
    public long interval;
    public long initialDelay;
    public long attempts;
    public long lastRunAt;
    public long finishedAt;

    public WorkSpec(Class workerClass) {
        // A random UUID gives each new item a distinct id.
        this(UUID.randomUUID().toString(), workerClass);
    }

    public WorkSpec(String id, Class workerClass) {
        this.id = id;
        this.workerClass = workerClass;
    }

    /** A repeating item runs again every interval milliseconds. */
    public boolean isRepeating() {
        // An interval of zero or less means the item runs once.
        return interval > 0L;
    }
}
