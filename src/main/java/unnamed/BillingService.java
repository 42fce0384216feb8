package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Keeps a log of billing call results: why the call ended, which operation, and its outcome. */
public final class BillingService {
    /** One logged result. */
    public static final class Entry {
        public final int reason;
        public final int operation;
        public final BillingOutcome outcome;

        Entry(int reason, int operation, BillingOutcome outcome) {
            this.reason = reason;
            this.operation = operation;
            this.outcome = outcome;
        }
    }

    public final List<Entry> results = new ArrayList<>();

    /**
     * Appends in call order under this object's lock. The results list itself is a plain
     * ArrayList, so readers take the same lock.
     */
    public synchronized void logResult(int reason, int operation, BillingOutcome outcome) {
        results.add(new Entry(reason, operation, outcome));
    }
}
