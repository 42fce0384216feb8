/*
 * Plain holder of one adapter's collected response data; every field is set in the constructor,
 * and only time and configBundle can be reassigned later.
 */
package unnamed;

import android.os.Bundle;

/** What is collected for one adapter: status, latency, error config, extras, versions, ad unit, format. */
public final class ResponseEntry {
    public final String status;
    /**
     * Not final, so the latency can be updated after construction.
     */
    public long time;
    public ConfigData configBundle;
    public final Bundle extras;
    public final String adapterVersion;
    public final String sdkVersion;
    public final String adUnit;
    public final String format;

    public ResponseEntry(String status, long time, ConfigData configBundle, Bundle extras, String adapterVersion, String sdkVersion, String adUnit, String format) {
        this.status = status;
        this.time = time;
        this.configBundle = configBundle;
        this.extras = extras;
        this.adapterVersion = adapterVersion;
        this.sdkVersion = sdkVersion;
        this.adUnit = adUnit;
        this.format = format;
    }
}
