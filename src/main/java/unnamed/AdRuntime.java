package unnamed;

/** The ads runtime's shared state: its storage of values the ad web views hand over. */
public final class AdRuntime {
    /**
     * Single process-wide instance.
     */
    public static final AdRuntime INSTANCE = new AdRuntime();

    public final Storage storage = new Storage();

    /** The runtime's storage. */
    public static final class Storage {
        private final Preferences preferences = new Preferences();

        public Preferences preferences() {
            return preferences;
        }
    }

    /** Values kept for the ads session. */
    public static final class Preferences {
        /**
         * Volatile so a value set from a web view thread is seen by readers on other threads.
         */
        public volatile String persistentData;

        public void setPersistentData(String data) {
            persistentData = data;
        }
    }
}
