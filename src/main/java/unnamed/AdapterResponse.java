/*
 * Immutable holder of one adapter's reported details, all fixed by the constructor with no
 * validation, so any field, extras included, may be null.
 */
package unnamed;

import org.json.JSONObject;

/** One mediation adapter's response: its keys, status, versions, ad unit, format and extras. */
public final class AdapterResponse {
    public final String uniqueKey;
    public final String name;
    public final String status;
    public final String adapterVersion;
    public final String sdkVersion;
    public final String adUnit;
    public final String format;
    public final JSONObject extras;

    /**
     * Arguments are stored in order, so the adapter version goes before the SDK version.
     */
    public AdapterResponse(String uniqueKey, String name, String status, String adapterVersion, String sdkVersion, String adUnit, String format, JSONObject extras) {
        this.uniqueKey = uniqueKey;
        this.name = name;
        this.status = status;
        this.adapterVersion = adapterVersion;
        this.sdkVersion = sdkVersion;
        this.adUnit = adUnit;
        this.format = format;
        this.extras = extras;
    }
}
