package unnamed;

/** A named setting with the value it has when nothing overrides it. */
public final class FlagKey extends ConfigFlag2 {
    /**
     * The default applies unless something overrides this key.
     */
    public FlagKey(String name, Object defaultValue) {
        super(name, defaultValue);
    }
}
