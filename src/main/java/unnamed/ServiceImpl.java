package unnamed;

import java.util.Objects;

/** A bound service and the scheduler its work runs on. */
public final class ServiceImpl {
    public final Scheduler scheduler;

    public ServiceImpl(Scheduler scheduler) {
        this.scheduler = scheduler;
    }

    /** Checks the scheduler is there before work is scheduled on it. */
    public static void prepare(Scheduler scheduler) {
        // Fails at once with a NullPointerException whose message is "scheduler" when none is
        // given.
        Objects.requireNonNull(scheduler, "scheduler");
    }
}
