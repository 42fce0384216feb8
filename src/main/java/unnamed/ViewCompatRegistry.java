package unnamed;

import android.view.View;

import java.util.WeakHashMap;

/** Values kept per view without keeping the views alive. */
public final class ViewCompatRegistry {
    /**
     * Only the keys are weak: a value that refers to its view keeps that view alive.
     */
    public static final WeakHashMap<View, Object> viewMap = new WeakHashMap<>();

    private ViewCompatRegistry() {
    }
}
