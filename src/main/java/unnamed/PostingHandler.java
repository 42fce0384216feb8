package unnamed;

import android.os.Handler;
import android.os.Looper;

/** A handler tasks are posted to, to run on its looper. */
public final class PostingHandler extends Handler {
    public final int kind;

    /**
     * Posted tasks run on the looper's thread; kind is only stored here.
     */
    public PostingHandler(Looper looper, int kind) {
        super(looper);
        this.kind = kind;
    }
}
