package unnamed;

/** A provider reading from its module's config. */
public abstract class ProviderWrapper implements LazyProvider {
    /** The module a provider reads from: its config. */
    public static final class Module {
        /**
         * The value the module's providers read from.
         */
        public Object config;
    }

    public Module module;
}
