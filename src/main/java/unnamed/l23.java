package unnamed;

// Flags of the ad loaders
public final class l23 {
    // Skips the locale check
    public static final t03 c = new t03("skip_locale_check", Boolean.FALSE);
    // Uses the primary loader config
    public static final t03 g = new t03("use_primary_loader_config", Boolean.FALSE);

    /**
     * Holds constants only; both flags default to false.
     */
    private l23() {
    }
}
