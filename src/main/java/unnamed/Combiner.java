package unnamed;

/** Folds the elements of a coroutine context into an accumulated value. */
public interface Combiner {
    /**
     * Called once per element, each time with the previous call's result.
     */
    Object combine(Object accumulated, ContextEntry entry);
}
