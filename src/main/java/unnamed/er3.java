package unnamed;

import android.content.Context;

// Module of the app-update component: the context it works in
public final class er3 {
    /**
     * Kept as given; an activity context stays alive as long as this module.
     */
    public final Context a;

    public er3(Context context) {
        this.a = context;
    }
}
