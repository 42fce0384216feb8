package unnamed;

import android.os.Handler;
import android.os.Looper;

/** A handler on a given looper that tasks are posted to. */
public final class LooperHandler extends Handler {
    public final int kind;
    public final boolean async;

    public LooperHandler(Looper looper, int kind, boolean async) {
        // Bound to looper; messages posted here run on that looper's thread.
        super(looper);
        this.kind = kind;
        this.async = async;
    }
}
