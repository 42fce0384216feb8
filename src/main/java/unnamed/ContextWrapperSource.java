package unnamed;

/** A provider wrapping the provider of the context. */
public abstract class ContextWrapperSource implements LazyProvider {
    /**
     * Public and mutable, so it may be set after construction.
     */
    public Object contextSource;
}
