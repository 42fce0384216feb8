package unnamed;

import android.view.View;

import java.util.WeakHashMap;

/** Per-view tags kept by the view helpers, weakly keyed by view. */
public final class ViewStore {
    /**
     * Weak keys let a view be collected with its tag. The map is not synchronized.
     */
    public static final WeakHashMap<View, Object> tags = new WeakHashMap<>();

    private ViewStore() {
    }
}
