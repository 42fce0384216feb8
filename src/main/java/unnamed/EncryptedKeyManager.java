/*
 * Turns byte arrays into asynchronous ObjectStore loads. Each operation starts loads or a
 * submitted task and passes every PendingResult it gets to WorkerPool.record with a numeric code.
 * It then returns either that pending result, or the result of a ResultTransform run on
 * DirectExecutor.INSTANCE. The transform receives this instance, the request, and mode 0 for the
 * single-input path or mode 1 for the two-input path. getDefaultKey skips all of this and returns
 * an already completed TRUE.
 */
package unnamed;

import java.util.concurrent.ExecutorService;

public final class EncryptedKeyManager
implements CryptoProvider {
    public final ObjectStore primaryFactory;
    public final ObjectStore secondaryFactory;
    public final ResultHolder keyProvider;
    public final ExecutorService executor;
    public final WorkerPool metrics;

    public EncryptedKeyManager(ObjectStore primaryFactory, ObjectStore secondaryFactory, ResultHolder keyProvider, ExecutorService executor, WorkerPool metrics) {
        this.primaryFactory = primaryFactory;
        this.secondaryFactory = secondaryFactory;
        this.keyProvider = keyProvider;
        this.metrics = metrics;
        this.executor = executor;
    }

    @Override
    public final AdResult getDefaultKey() {
        return ResultFutures.immediate(Boolean.TRUE);
    }

    @Override
    public final AdResult encrypt(RequestContext request, byte[] data) {
        PendingResult pending = this.secondaryFactory.load(data);
        WorkerPool pool = this.metrics;
        // The load is recorded before the transform is attached, so the metrics see the raw load
        // result rather than the transformed one.
        pool.record(20305, pending);
        return ResultFutures.transform(ChainedResult.from(pending), new ResultTransform(this, request, 0), DirectExecutor.INSTANCE);
    }

    @Override
    public final AdResult encryptWithKeys(RequestContext request, byte[] keyData, byte[] data) {
        // Here the store comes from keyProvider each time the method is called, not from a field
        // fixed in the constructor, so the store used can differ from one call to the next.
        PendingResult pending = ((ObjectStore)this.keyProvider.get()).load(keyData);
        WorkerPool pool = this.metrics;
        pool.record(20307, pending);
        PendingResult secondPending = this.secondaryFactory.load(data);
        pool.record(20305, secondPending);
        AdResult[] results = {pending, secondPending};
        // Both loads are wrapped in one CombinedResult, so the mode-1 transform only runs once
        // both inputs have finished.
        return ResultFutures.transform(ChainedResult.from(new CombinedResult(ResultList.copyOf(results), true)), new ResultTransform(this, request, 1), DirectExecutor.INSTANCE);
    }

    @Override
    public final PendingResult getSpec() {
        ObjectStore store = this.primaryFactory;
        // The task is submitted to the primary store's own executor, not to this class's executor
        // field, and the pending task is returned without any transform.
        PendingResult pending = ResultFutures.submit(new IndexedTask(7, store), store.executor);
        this.metrics.record(20302, pending);
        return pending;
    }
}
