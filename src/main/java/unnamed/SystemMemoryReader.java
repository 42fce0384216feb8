/*
 * Holds the context only weakly, so the reader does not keep it alive. Each call queries
 * ActivityManager for the device's total memory.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;

import java.lang.ref.WeakReference;

/** Reads the device's total memory; 0 when the context is gone or the query fails. */
public final class SystemMemoryReader {
    public final WeakReference<Context> contextRef;
    public final DeviceInfo deviceInfo;

    public SystemMemoryReader(Context context, DeviceInfo deviceInfo) {
        this.contextRef = new WeakReference<>(context);
        this.deviceInfo = deviceInfo;
    }

    public final long getTotalMemory() {
        try {
            // Once the reference is cleared, get() returns null and this call throws
            // NullPointerException, which the catch turns into 0.
            ActivityManager manager = (ActivityManager) contextRef.get().getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
            manager.getMemoryInfo(info);
            return info.totalMem;
        } catch (Throwable t) {
            return 0L;
        }
    }
}
