package unnamed;

/** A named ads configuration value with its default. */
public final class Flag extends ConfigFlag2 {
    /**
     * Only passes the name and default to ConfigFlag2; it adds no behaviour of its own.
     */
    public Flag(String name, Object defaultValue) {
        super(name, defaultValue);
    }
}
