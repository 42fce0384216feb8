package unnamed;

import java.util.concurrent.Executor;

/** A store that loads objects from their serialized bytes on its executor. */
public abstract class ObjectStore {
    public final Executor executor;

    protected ObjectStore(Executor executor) {
        this.executor = executor;
    }

    /**
     * data holds the serialized bytes; the object comes later through the PendingResult.
     */
    public abstract PendingResult load(byte[] data);
}
