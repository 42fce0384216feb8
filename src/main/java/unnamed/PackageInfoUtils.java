package unnamed;

import android.content.pm.PackageInfo;
import android.os.Build;

/** Reads a package's version code across API levels. */
public final class PackageInfoUtils {
    private PackageInfoUtils() {
    }

    @SuppressWarnings("deprecation")
    public static long getVersionCode(PackageInfo info) {
        // API 28 and up return the full long code; older levels have only the int field.
        return Build.VERSION.SDK_INT >= 28 ? info.getLongVersionCode() : info.versionCode;
    }
}
