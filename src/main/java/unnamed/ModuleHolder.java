package unnamed;

/** A provider reading from a module that supplies the context. */
public abstract class ModuleHolder implements LazyProvider {
    /**
     * This class never assigns it, so it stays null until someone sets it.
     */
    public ContextProvider contextSource;
}
