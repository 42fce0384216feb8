/*
 * Bundles the parts that trigger registration reads: the stored state, config values, a log and
 * the app's identity. Each part is held as given, with no null check when the holder is built. The
 * static checks throw IllegalStateException when a part is null, so callers run them before they
 * use the storage or the log.
 */
package unnamed;

/** The measurement parts trigger registration uses: stored state, config, log and the app identity. */
public final class CounterHolder {
    /** Who the app is. */
    public static final class Identity {
        public final String appId;

        public Identity(String appId) {
            this.appId = appId;
        }

        public String getAppId() {
            return appId;
        }
    }

    public final FinisherHolder storage;
    public final ConfigValues config;
    public final ConsentInfo log;
    public final Identity identity;

    public CounterHolder(FinisherHolder storage, ConfigValues config, ConsentInfo log, Identity identity) {
        this.storage = storage;
        this.config = config;
        this.log = log;
        this.identity = identity;
    }

    public Identity getIdentity() {
        return identity;
    }

    /**
     * The storage check and the log check give the same message, so a stack trace is needed to
     * tell which part is missing.
     */
    public static void checkStorage(FinisherHolder storage) {
        if (storage == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void checkLog(ConsentInfo log) {
        if (log == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
