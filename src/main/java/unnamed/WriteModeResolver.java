package unnamed;

import android.util.Log;

/**
 * Warning and error log of the ads client's remote calls; also holds the maps camera update
 * factory once maps are initialized (null until then).
 */
public final class WriteModeResolver {
    private static final String TAG = "Ads";
    /**
     * volatile so a factory set on one thread is seen on others without locking.
     */
    public static volatile BaseProxy cameraFactory;

    private WriteModeResolver() {}

    public static void warn(String message) {
        Log.w(TAG, message);
    }

    public static void error(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
