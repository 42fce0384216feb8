package unnamed;

public final class CompletionLatch extends ListenableFutureBase {
    public final boolean tryComplete(Object predicate) {
        if (ListenableFutureBase.ATOMIC_HELPER.casValue(this, null, ListenableFutureBase.NULL_VALUE)) {
            ListenableFutureBase.complete(this);
            return true;
        }
        return false;
    }
}
