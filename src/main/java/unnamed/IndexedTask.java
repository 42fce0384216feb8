package unnamed;

import java.util.concurrent.Callable;

/** A task picked by kind over one target; kind 7 gives the store's spec, which is the store itself. */
public final class IndexedTask implements Callable<Object> {
    public final int kind;
    public final Object target;

    public IndexedTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object call() {
        // Returns target for every kind; kind is stored but not read here.
        return target;
    }
}
