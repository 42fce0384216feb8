/*
 * Gives atomic access to two fields of AggregateState through reflection-based updaters: a set
 * field "w" that is stored once, and a countdown int "x". Both fields must be volatile for the
 * updaters to be created.
 */
package unnamed;

import java.util.Set;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AtomicUpdaterHolder extends AtomicStateHelper {

    public static final AtomicReferenceFieldUpdater setUpdater = AtomicReferenceFieldUpdater.newUpdater(AggregateState.class, Set.class, "w");

    public static final AtomicIntegerFieldUpdater countUpdater = AtomicIntegerFieldUpdater.newUpdater(AggregateState.class, "x");

    @Override
    public final void compareAndSetSeen(AggregateTask holder, Set set) {
        AtomicReferenceFieldUpdater updater;
        do {
            updater = setUpdater;
        } while (!updater.compareAndSet(holder, null, set) && updater.get(holder) == null);
    }

    @Override
    public final int decrementRemaining(AggregateTask holder) {
        return countUpdater.decrementAndGet(holder);
    }
}
