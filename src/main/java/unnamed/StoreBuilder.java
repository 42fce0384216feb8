package unnamed;

/** App Check's token store: its preferences open on first use from provider. */
public final class StoreBuilder extends TokenStore {
    public static final Object lock = new Object();
    public StoreProvider provider;

    public StoreBuilder() {
        // The lambda reads provider on first use, so provider may be set after construction.
        prefs = new LazyValue(() -> provider.get());
    }
}
