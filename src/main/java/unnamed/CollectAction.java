package unnamed;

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
        ((CollectAction) create((Continuation) p2, (FlowCollector) p1)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Continuation continuation, Object value) {
        CollectAction c = new CollectAction(scope, this.value, continuation);
        c.receiver = value;
        return c;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);
        ((FlowCollector) this.receiver).collect(scope, value);
        return Unit.INSTANCE;
    }
}
