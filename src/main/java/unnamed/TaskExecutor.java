package unnamed;

/** Runs the background and main-thread work of a work manager. */
public interface TaskExecutor {
}
