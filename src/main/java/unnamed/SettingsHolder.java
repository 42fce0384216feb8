package unnamed;

/** Provides the settings a Service is built with, which hold its store. */
public final class SettingsHolder implements LazyProvider {

    /** A Service's settings. */
    public static final class Settings {
        public final Object store;

        public Settings(Object store) {
            this.store = store;
        }
    }

    public final Settings settings;

    public SettingsHolder(Settings settings) {
        this.settings = settings;
    }

    @Override
    public final Object get() {
        // Always the Settings given at construction; nothing is built lazily here.
        return settings;
    }
}
