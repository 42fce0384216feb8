package unnamed;

import android.os.Bundle;

/** Fetches the ad config through its loader and keeps the last config or error it got. */
public final class AdConfigFetcher {

    /** Loads a config for the given extras. */
    public interface Loader {
        PendingResult load(Bundle extras);
    }

    public final Loader loader;
    public Object lastConfig;
    public boolean lastImmediate;
    public Throwable lastError;

    public AdConfigFetcher(Loader loader) {
        this.loader = loader;
    }
}
