package unnamed;

import android.content.Context;

/** Makes a store on demand; kind 1 opens the private shared preferences of the given name. */
public final class StoreFactory {
    public final int kind;
    public final Context context;
    public final String name;

    public StoreFactory(int kind, Context context, String name) {
        this.kind = kind;
        this.context = context;
        this.name = name;
    }

    public final Object create() {
        switch (kind) {
            case 1:
                // Private mode keeps the preferences file readable only by this app.
                return context.getSharedPreferences(name, Context.MODE_PRIVATE);
            default:
                // Any other kind makes nothing and answers null.
                return null;
        }
    }
}
