package unnamed;

/** A provider that hands on the value of the provider it wraps. */
public abstract class HolderWrapper implements LazyProvider {
    /**
     * Public and mutable, so it can be set or replaced after construction.
     */
    public LazyProvider source;
}
