package unnamed;

/** Makes the retained model of a class. */
public interface ModelFactory {
    /**
     * Returns the model for cls; cls is a raw Class, so there is no compile-time check on the kind
     * of class passed.
     */
    RetainedModel create(Class cls);
}
