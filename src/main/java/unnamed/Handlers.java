package unnamed;

import android.os.Handler;
import android.os.Looper;

/** Shared handlers: MAIN posts to the main thread. */
public final class Handlers {
    /**
     * Messages posted here run on the main thread, one at a time, in order.
     */
    public static final Handler MAIN = new Handler(Looper.getMainLooper());

    private Handlers() {
    }
}
