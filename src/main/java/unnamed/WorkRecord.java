package unnamed;

/** The app's view of one work manager WorkSpec row: its id, worker class and constraints. */
public final class WorkRecord {
    public final String workSpecId;
    public final String workerClassName;
    public final androidx.work.impl.model.WorkSpec spec;

    public WorkRecord(androidx.work.impl.model.WorkSpec spec) {
        this.spec = spec;
        // Copied at construction, so later changes to spec do not show here.
        this.workSpecId = spec.id;
        this.workerClassName = spec.workerClassName;
    }

    /** Wraps a row read from the database; a missing row gives null. */
    public static WorkRecord from(androidx.work.impl.model.WorkSpec spec) {
        // Callers must handle null when the row is missing.
        return spec == null ? null : new WorkRecord(spec);
    }

    public boolean hasConstraints() {
        return spec.hasConstraints();
    }
}
