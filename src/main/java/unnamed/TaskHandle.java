package unnamed;

/** A running task's handle: its target is told when the task finished, and whether it succeeded. */
public final class TaskHandle {
    /** Told once the task is done. */
    public interface Target {
        void finish(boolean success);
    }

    /**
     * Final, so a handle always reports to the one target it was made with.
     */
    public final Target target;

    public TaskHandle(Target target) {
        this.target = target;
    }
}
