package unnamed;

import android.content.Context;

/** Holds the context factories are created for. */
public final class FactoryHolder {
    /**
     * Held as given, so the context stays referenced for as long as this holder lives.
     */
    public final Context context;

    public FactoryHolder(Context context) {
        this.context = context;
    }
}
