package unnamed;

/** A named entry of an ad request's config. */
public final class ConfigEntry {
    /**
     * Fixed when the entry is made.
     */
    public final String name;

    public ConfigEntry(String name) {
        this.name = name;
    }
}
