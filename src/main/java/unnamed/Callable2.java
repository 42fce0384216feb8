package unnamed;

/** Work that computes a result and may fail. */
public interface Callable2 {
    /**
     * Unlike Runnable, it returns a value and may throw checked exceptions.
     */
    Object call() throws Exception;
}
