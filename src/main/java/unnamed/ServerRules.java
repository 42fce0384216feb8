package unnamed;

import android.content.Context;

/**
 * One class for several small roles, picked by kind:
 * 17 holds a work item's data map in values; 24 wraps a Runnable listener and runs it;
 * the Context constructor opens the favourite servers store (kept by ObjectHolder).
 */
public final class ServerRules implements Runnable {
    public static final int KIND_DATA = 17;
    public static final int KIND_LISTENER = 24;
    /**
     * Kind 8 is set only by the Context constructor.
     */
    public static final int KIND_FAVORITES = 8;

    public final int kind;
    public final Object values;

    /**
     * When kind is KIND_LISTENER, values must hold a Runnable, or run throws ClassCastException.
     */
    public ServerRules(int kind, Object values) {
        this.kind = kind;
        this.values = values;
    }

    /** Opens the favourites database; ObjectHolder keeps it and answers hasFavorite. */
    public ServerRules(Context context) {
        this.kind = KIND_FAVORITES;
        this.values = new ObjectHolder(context);
    }

    public static boolean hasFavorite(String serverId) {
        return ObjectHolder.hasFavorite(serverId);
    }

    @Override
    public void run() {
        // Only the listener kind acts when run; every other kind ignores it.
        if (kind == KIND_LISTENER) {
            ((Runnable) values).run();
        }
    }
}
