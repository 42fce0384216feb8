package unnamed;

import java.util.concurrent.ConcurrentLinkedQueue;

// A queue of tasks waiting to run; kind tells which one
public final class cx2 extends ConcurrentLinkedQueue<Runnable> {
    /**
     * Labels the queue only; tasks may be added and taken from any thread without locks.
     */
    public final int kind;

    public cx2(int kind) {
        this.kind = kind;
    }
}
