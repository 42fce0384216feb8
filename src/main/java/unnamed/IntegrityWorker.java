package unnamed;

/** Kind 0: the integrity service went away, so the checker's pending requests are dropped. */
public final class IntegrityWorker implements Runnable {
    public final int kind;
    public final IntegrityChecker checker;

    public IntegrityWorker(int kind, IntegrityChecker checker) {
        this.kind = kind;
        this.checker = checker;
    }

    @Override
    public final void run() {
        // Holds checker.lock, so the clear cannot interleave with other code holding that lock;
        // runs the same for every kind.
        synchronized (checker.lock) {
            checker.pendingRequests.clear();
        }
    }
}
