/*
 * Shared instance whose `getVersion` forwards to `SystemInfo.currentVersion()` on each call.
 */
package unnamed;

public final class SystemInfoProvider {

    public final int getVersion() {
        return SystemInfo.currentVersion();
    }

    public static final SystemInfoProvider instance = new SystemInfoProvider();
}
