/*
 * Coroutine body that hands a captured scope and Long value to a FlowCollector. invoke calls
 * create to get a fresh copy holding the first argument as receiver, then runs that copy's
 * invokeSuspend, which casts receiver to FlowCollector and calls collect(scope, value).
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

public final class CollectAction extends SuspendLambda implements SuspendFunction {
    public Object receiver;
    public final CoroutineScope scope;
    public final Long value;

    public CollectAction(CoroutineScope scope, Long value, Continuation continuation) {
        super(2, continuation);
        this.scope = scope;
        this.value = value;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((CollectAction) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        CollectAction c = new CollectAction(scope, this.value, continuation);
        // Each call works on a new instance, so the receiver set here never leaks into another
        // invocation.
        c.receiver = value;
        return c;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume result is rethrown before any collecting happens.
        ResultUtils.throwOnFailure(result);
        ((FlowCollector) this.receiver).collect(scope, value);
        return Unit.INSTANCE;
    }
}
