package unnamed;

import android.content.Context;
import android.preference.PreferenceManager;

// Binding; kind 0 (the only one) makes the consent-preferences listener of the app context a on
// storage b
public final class ge3 implements aa1 {
    public final int kind;
    private final aa1 a;
    private final aa1 b;

    public ge3(aa1 context, aa1 storage, int kind) {
        this.kind = kind;
        this.a = context;
        this.b = storage;
    }

    @Override
    public Object get() {
        // Each call builds a new listener on the default preferences; it is not registered here.
        return new fe3(PreferenceManager.getDefaultSharedPreferences((Context) a.get()), (sl5) b.get());
    }
}
