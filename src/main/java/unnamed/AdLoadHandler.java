package unnamed;

/** Gets the result of an ad load: the ad in its format, or the error. */
public abstract class AdLoadHandler {
    public abstract void reportError(ConfigData error);

    public abstract void deliverAd(LoadedAd ad, String format);

    /**
     * Copies code, message and domain unchanged; a null error throws.
     */
    public static ConfigData convertError(LoadError error) {
        return new ConfigData(error.code, error.message, error.domain);
    }
}
