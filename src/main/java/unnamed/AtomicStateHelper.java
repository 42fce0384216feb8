package unnamed;

import java.util.Set;

/** Updates an aggregate future's state atomically. */
public abstract class AtomicStateHelper {
    /** Sets the seen failures if none are set yet. */
    public abstract void compareAndSetSeen(AggregateTask task, Set seen);

    /** Counts one more input done; returns how many remain. */
    public abstract int decrementRemaining(AggregateTask task);
}
