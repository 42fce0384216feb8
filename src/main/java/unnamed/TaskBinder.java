package unnamed;

/** Ties a service task to the object whose bound service it calls. */
public class TaskBinder {
    public final Object target;

    /**
     * Target is held strongly for the life of this binder.
     */
    public TaskBinder(Object target) {
        this.target = target;
    }
}
