package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

/** Context of the hosting app handed to SDK code in its place. */
public final class HostContext extends ContextWrapper {
    /**
     * Adds nothing to base; every call passes through to the wrapped context.
     */
    public HostContext(Context base) {
        super(base);
    }
}
