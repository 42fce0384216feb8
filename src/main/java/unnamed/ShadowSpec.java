package unnamed;

/** Whether a drawable tints its surface by its elevation, as the theme's elevation overlay says. */
public final class ShadowSpec {
    /**
     * Fixed at construction; a change of theme needs a new ShadowSpec.
     */
    public final boolean enabled;

    public ShadowSpec(boolean enabled) {
        this.enabled = enabled;
    }
}
