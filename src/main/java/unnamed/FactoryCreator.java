package unnamed;

/** Creates a factory object. */
public interface FactoryCreator {
    /**
     * Builds the factory; only the caller knows its type.
     */
    Object createFactory();
}
