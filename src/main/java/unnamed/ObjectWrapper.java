package unnamed;

/** An object handed across the ads interfaces (the SDK's IObjectWrapper). */
public final class ObjectWrapper {
    /**
     * The reference is final, but the object it points to may still change.
     */
    public final Object wrapped;

    public ObjectWrapper(Object wrapped) {
        this.wrapped = wrapped;
    }
}
