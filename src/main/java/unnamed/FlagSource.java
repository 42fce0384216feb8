package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/** The app-wide flag source: reads flags through the ads settings' store (their defaults, as nothing is fetched). */
public final class FlagSource {
    public static final FlagSource flags = new FlagSource();
    /**
     * Starts out as flags; readers take whichever source is set at the time.
     */
    public static final AtomicReference<FlagSource> CURRENT = new AtomicReference<>(flags);

    /**
     * Reads the store once, when this instance is built, and keeps that store.
     */
    public final AdsSettings.FlagStore provider = AdsSettings.INSTANCE.flagStore;
}
