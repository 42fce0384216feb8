package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Hands a flow's values to its collector until released; an emission after release (a value
 * emitted once collection has ended) fails.
 */
public final class CheckedCollector implements FlowCollector<Object> {
    public final CoroutineContext context;
    /**
     * Volatile so a release on one thread is seen by emit on another.
     */
    private volatile FlowCollector<Object> collector;

    public CheckedCollector(FlowCollector<Object> collector, CoroutineContext context) {
        this.collector = collector;
        this.context = context;
    }

    @Override
    public Object emit(Object value, Continuation<? super Unit> completion) {
        // Read once, so a release between the check and the call can't lead to a null dereference.
        FlowCollector<Object> target = collector;
        if (target == null) {
            // Fails loudly instead of dropping a value emitted after collection ended.
            throw new IllegalStateException("Flow collection has ended: emission is not allowed");
        }
        return target.emit(value, completion);
    }

    public void release() {
        collector = null;
    }
}
