package unnamed;

/** Dispatches tasks to be run. */
public abstract class TaskDispatcher {
}
