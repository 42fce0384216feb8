package unnamed;

import kotlin.coroutines.Continuation;

/** Runs a block while holding a lock on a shared file; suspends until the lock is free. */
public interface FileLockCoordinator {
    /**
     * Kotlin-style suspending signature: the continuation receives the block's result when it
     * completes later.
     */
    Object withLock(Object block, Continuation continuation);
}
