package unnamed;

import android.content.Context;

// Ad loader of one app: its context, client, config and callback
public final class l73 {
    // Lock object of the loader class
    public static final Object b = new Object();

    public final Context context;
    public final vy1 client;
    public final String config;
    public final uf4 callback;

    /**
     * Stores all four as given, without null checks; the fields never change afterwards.
     */
    public l73(Context context, vy1 client, String config, uf4 callback) {
        this.context = context;
        this.client = client;
        this.config = config;
        this.callback = callback;
    }
}
