package unnamed;

/**
 * Provides a component's value; provide and create are the same request under the names callers
 * use.
 */
public interface ComponentProvider extends Provider {
    @Override
    Object get();

    /**
     * Same request as get; create below is too.
     */
    default Object provide() {
        return get();
    }

    default Object create() {
        return get();
    }
}
