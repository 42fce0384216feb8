package unnamed;

import android.view.View;
import android.view.Window;

/** Lays a window out edge to edge and styles its system bars, per API level. */
public abstract class EdgeToEdgeImpl {
    /**
     * Fixed at construction; subclasses keep it as given.
     */
    public final int apiLevel;

    protected EdgeToEdgeImpl(int apiLevel) {
        this.apiLevel = apiLevel;
    }

    /**
     * Prepares the window before edge-to-edge is applied to it.
     */
    public abstract void setupWindow(Window window);

    /**
     * The two flags go with the status and navigation bar styles respectively.
     */
    public abstract void applyEdgeToEdge(SystemBarStyle statusBarStyle, SystemBarStyle navigationBarStyle, Window window,
            View view, boolean statusBarDark, boolean navigationBarDark);
}
