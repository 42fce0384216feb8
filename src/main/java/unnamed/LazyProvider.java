package unnamed;

/** Provides a value (an injection binding); get may make it anew or hand back a kept one. */
public interface LazyProvider {
    /**
     * Two calls may return different objects.
     */
    Object get();
}
