package unnamed;

/** Wraps a held callback; as a provider it provides the wrapped value. */
public abstract class Wrapper implements LazyProvider {
    /**
     * Public and not final, so the callback can be swapped after construction.
     */
    public Object callback;

    @Override
    public abstract WrappedValue get();
}
