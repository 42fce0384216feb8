package unnamed;

/** Sets up Tink's registries before key templates are built. */
public final class CryptoRegistry {
    private CryptoRegistry() {
    }

    /**
     * Call before building any key template.
     */
    public static void init() {
        KeyRegistry.ensureInitialized();
    }
}
