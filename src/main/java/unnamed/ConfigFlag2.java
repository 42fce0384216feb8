package unnamed;

/** A named SDK configuration flag. No remote configuration is fetched, so it reads its default. */
public class ConfigFlag2 {
    public final String name;
    public final Object defaultValue;

    public ConfigFlag2(String name, Object defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    /**
     * Always the default, since nothing here sets another value.
     */
    public Object getValue() {
        return defaultValue;
    }

    public Object get() {
        return getValue();
    }

    /** The value the ads settings give this flag. */
    public Object read() {
        return AdsSettings.INSTANCE.flagStore.get(this);
    }
}
