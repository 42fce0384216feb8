/*
 * Holds one adapter's record without change after construction: its key, its adapter and SDK info,
 * and whether it was verified.
 */
package unnamed;

/** What an AdResponseRegistry recorded for one adapter. */
public final class AdEntry {
    public final String key;
    public final ObjectWrapper adapterInfo;
    public final ObjectWrapper sdkInfo;
    public final boolean verified;

    public AdEntry(String key, ObjectWrapper adapterInfo, ObjectWrapper sdkInfo, boolean verified) {
        this.key = key;
        this.adapterInfo = adapterInfo;
        this.sdkInfo = sdkInfo;
        this.verified = verified;
    }
}
