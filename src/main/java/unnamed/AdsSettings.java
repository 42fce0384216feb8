package unnamed;

/** The ads SDK's settings: reads configuration flags (their defaults, as nothing is fetched). */
public final class AdsSettings {
    public static final AdsSettings INSTANCE = new AdsSettings();
    public static final AdsSettings instance = INSTANCE;

    public final FlagStore flagStore = new FlagStore();
    /**
     * All three names refer to the one store.
     */
    public final FlagStore flags = flagStore;
    public final FlagStore flagReader = flagStore;

    /** Reads a flag's value. */
    public static final class FlagStore {
        public Object get(Object flag) {
            // ConfigFlag2 is checked first; anything else is cast to ConfigFlag, so another type
            // or null throws.
            if (flag instanceof ConfigFlag2) {
                return ((ConfigFlag2) flag).getValue();
            }
            return ((ConfigFlag) flag).getValue();
        }

        public Object getValue(Object flag) {
            return get(flag);
        }

        public Object read(Object flag) {
            return get(flag);
        }
    }
}
