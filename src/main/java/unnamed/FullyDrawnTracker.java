package unnamed;

import java.util.concurrent.Executor;

/** Tracks when an activity is fully drawn: holds the executor the report runs on and the report. */
public final class FullyDrawnTracker {
    public final Executor executor;
    public final ValueFactory report;

    /**
     * Both values are kept as given; the report is not run here.
     */
    public FullyDrawnTracker(Executor executor, ValueFactory report) {
        this.executor = executor;
        this.report = report;
    }
}
