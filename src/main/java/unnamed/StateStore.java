package unnamed;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicInteger;

import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.Deferred;

/** A data store's version counter and the changes it has announced, oldest first. */
public final class StateStore {
    private final AtomicInteger version;
    /**
     * A concurrent queue, so changes can be added and read from several threads.
     */
    public final Queue<iy> changes = new ConcurrentLinkedQueue<>();

    public StateStore(AtomicInteger version) {
        this.version = version;
    }

    /** The current version. */
    public Deferred<Integer> counter() {
        // Answers an already completed deferred holding the version at call time; later increments
        // do not change it.
        return CompletableDeferredKt.CompletableDeferred(version.get());
    }
}
