package unnamed;

/** Provides the ads SDK version. */
public interface VersionSupplier extends LazyProvider {
    /**
     * Typed as AdVersion, unlike the Object-typed providers.
     */
    AdVersion version();
}
