package unnamed;

import android.content.Context;

/** An item counted for a SizeableContext when its key matches and it is available. */
public abstract class SizeableItem {
    public final String key;

    protected SizeableItem(String key) {
        this.key = key;
    }

    /**
     * Availability is separate from matches; both must hold for the item to count.
     */
    public abstract boolean isAvailable(Context context, SizeableContext target, boolean strict);

    public abstract boolean matches(SizeableContext target);
}
