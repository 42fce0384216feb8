package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/** A job's state: null while active, a FinishingState while finishing, a FailedState once failed, else its result. */
public abstract class JobBase {
    /**
     * AtomicReferenceFieldUpdater needs the field to stay volatile and named "state".
     */
    public static final AtomicReferenceFieldUpdater<JobBase, Object> STATE =
            AtomicReferenceFieldUpdater.newUpdater(JobBase.class, Object.class, "state");

    public volatile Object state;
}
