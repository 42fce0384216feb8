package unnamed;

/** Provides the settings of the ad slot a component is built for. */
public interface AdSettingsHolder extends ObjectProvider {
    AdSettings settings();

    /**
     * Alias of settings(); implementations override settings() instead.
     */
    default AdSettings getSettings() {
        return settings();
    }
}
