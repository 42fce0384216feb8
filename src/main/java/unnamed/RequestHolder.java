package unnamed;

import android.os.Bundle;

/** What the next ad session is created for: settings, extras, request config, collector and parser. */
public final class RequestHolder {
    /**
     * Plain mutable fields; each may be null until set.
     */
    public AdSettings adSettings;
    public Bundle extras;
    public RequestConfig requestConfig;
    public AdapterResponseCollector responseCollector;
    public ResponseParser responseParser;
}
