package unnamed;

/** Wraps an object (a context, a view) to pass it across an SDK interface. */
public final class WrappedObject {
    public final Object value;

    public WrappedObject(Object value) {
        this.value = value;
    }

    public static Object unwrap(WrappedObject wrapped) {
        // A null wrapper throws NullPointerException; a wrapper of null gives null.
        return wrapped.value;
    }
}
