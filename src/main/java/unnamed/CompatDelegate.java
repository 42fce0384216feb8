package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

/**
 * The app-compat window decor state the status guard logic works on: the sub-decor, the action
 * mode bar shown over it, the guard view under the status bar, and two scratch rects.
 */
public final class CompatDelegate {
    public final Context context;
    public final ViewGroup subDecor;
    /**
     * These views and the scratch rects below are not set by the constructor and stay null until
     * assigned.
     */
    public View actionModeView;
    public View statusGuard;
    public boolean overlayActionMode;
    public Rect tempRect;
    public Rect tempRect2;

    public CompatDelegate(Context context, ViewGroup subDecor) {
        this.context = context;
        this.subDecor = subDecor;
    }
}
