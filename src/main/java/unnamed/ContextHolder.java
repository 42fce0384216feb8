package unnamed;

import android.content.Context;

/**
 * A context and what goes with it: the name and mode a data source is opened under, and the
 * provider the context came from (contextSource) when it is provided rather than given.
 */
public final class ContextHolder implements LazyProvider {
    public final Context context;
    public final Object instance;
    public final String name;
    public final int mode;
    public final Object contextSource;

    public ContextHolder(Context context, String name, int mode) {
        this.context = context;
        // A given context is also the instance; a provided one leaves both null.
        this.instance = context;
        this.name = name;
        this.mode = mode;
        this.contextSource = null;
    }

    public ContextHolder(Object contextSource) {
        this.context = null;
        this.instance = null;
        this.name = null;
        this.mode = 0;
        this.contextSource = contextSource;
    }

    /** The context: the one given, else the one its source provides. */
    @Override
    public Object get() {
        // Without a given context, contextSource must be a LazyProvider. Otherwise this throws
        // ClassCastException, or NullPointerException when the source is null.
        return context != null ? context : ((LazyProvider) contextSource).get();
    }
}
