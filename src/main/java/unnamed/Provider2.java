package unnamed;

/** Provides a value; also makes the lazily kept holders of a provider's value. */
public interface Provider2 extends ObjectProvider {
    /** A provider that asks the given one once, on first use, and keeps the value. */
    static LazyValue cached(Provider provider) {
        // The provider is asked only on first use. Later calls get the kept value.
        return new LazyValue(provider);
    }

    static LazyValue resolve(Provider2 provider) {
        return new LazyValue(provider);
    }

    /** The provider's value, taken once on first use and kept. */
    static ResultHolder asHolder(Provider2 provider) {
        LazyValue value = new LazyValue(provider);
        // Every get on the holder returns the same value, taken once.
        return value::get;
    }
}
