/*
 * Holds a cache, a closed flag, an insertion-ordered map and set, and a close helper.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public final class ResourceCache {
    public final IntegrityCallback cache = new IntegrityCallback(20);
    public volatile boolean closed;
    public final LinkedHashMap entries = new LinkedHashMap();
    public final LinkedHashSet resources = new LinkedHashSet();

    /**
     * Skips null; any exception from close goes to ErrorLog.report instead of propagating.
     */
    public static void closeQuietly(AutoCloseable autoCloseable) {
        if (autoCloseable != null) {
            try {
                autoCloseable.close();
            }
            catch (Exception e) {
                ErrorLog.report(e);
            }
        }
    }

}
