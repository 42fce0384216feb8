package unnamed;

import android.view.View;

import java.util.WeakHashMap;

/** Values kept per view without keeping the views alive. */
public final class ViewCompatTags {
    /**
     * WeakHashMap is not synchronized; callers must keep to one thread or lock.
     */
    public static final WeakHashMap<View, Object> tags = new WeakHashMap<>();

    private ViewCompatTags() {
    }
}
