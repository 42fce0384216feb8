package unnamed;

/** Sets up Tink's registries before key templates are built. */
public final class TinkRegistry {
    private TinkRegistry() {
    }

    public static void register() {
        // Must run before any key template is built.
        KeyRegistry.ensureInitialized();
    }
}
