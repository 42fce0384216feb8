package unnamed;

/** Told the value it waited for, once that value is there. */
public interface Listener extends DeferredHandler {
    void setValue(Object value);

    @Override
    default void handle(Object provider) {
        // Any DeferredHandler caller's provider is passed straight on as the value.
        setValue(provider);
    }
}
