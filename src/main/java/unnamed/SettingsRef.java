package unnamed;

/** Refers to the settings of an ad slot through its config. */
public final class SettingsRef {
    /** The config the settings are read from. */
    public static final class Config {
        /**
         * Mutable and unset until assigned, so it reads null before then.
         */
        public Object settings;
    }

    public final Config config = new Config();
}
