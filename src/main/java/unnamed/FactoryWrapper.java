package unnamed;

import android.content.Context;

/** A config source item together with the context it was created for. */
public final class FactoryWrapper {
    public final Context context;
    /**
     * Paired with the context it was created for; neither can be reassigned.
     */
    public final ConfigSourceItem item;

    public FactoryWrapper(Context context, ConfigSourceItem item) {
        this.context = context;
        this.item = item;
    }
}
