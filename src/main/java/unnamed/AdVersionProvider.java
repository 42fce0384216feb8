package unnamed;

/** Provides the ads SDK version as an object binding. */
public interface AdVersionProvider extends ObjectProvider, VersionSupplier {
}
