package unnamed;

/** Common task continuations: DEFAULT passes a successful task's result on, and a failure as a failure. */
public final class Continuations {
    public static final Task.Continuation DEFAULT = task -> {
        if (!task.isSuccessful()) {
            // A failed task with no exception still fails, with IllegalStateException, instead of
            // returning a null result.
            throw task.getException() != null ? task.getException() : new IllegalStateException("Task failed");
        }
        return task.getResult();
    };

    private Continuations() {
    }
}
