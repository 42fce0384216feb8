/*
 * Suspended state for owner.run: when resumed, invokeSuspend keeps the result in value, sets the
 * sign bit of state, and calls run again with null and this continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {

    public int state;
    public Object value;

    public final SuspendTask owner;

    public ResultContinuation(SuspendTask owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.run(null, this);
    }
}
