package unnamed;

import java.util.Set;

/** Runs when an operation ends; kind 0 clears the set of items its MultiRoleHandler has dispatched. */
public final class ClickDispatcherTask implements Runnable {
    public final int kind;
    public final Object target;

    public ClickDispatcherTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 0) {
            // Other kinds do nothing.
            Set dispatched = (Set) ((MultiRoleHandler) target).primary;
            // Cleared under the set's own monitor. Code that adds to the set must lock the same
            // object.
            synchronized (dispatched) {
                dispatched.clear();
            }
        }
    }
}
