package unnamed;

/** Refers to a component and provides it on request. */
public final class HolderRef implements Supplier {
    public final Object component;

    public HolderRef(Object component) {
        this.component = component;
    }

    @Override
    public Object provide() {
        // Returns the same object on every call; nothing is made lazily.
        return component;
    }
}
