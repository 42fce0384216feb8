package unnamed;

import android.content.Context;

/** Where a JavaScript engine is loaded: its context. */
public final class EngineContext {
    public final Context context;

    /**
     * The context is stored as given.
     */
    public EngineContext(Context context) {
        this.context = context;
    }
}
