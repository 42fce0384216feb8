package unnamed;

import android.view.ActionMode;
import android.view.SearchEvent;
import android.view.Window;

/**
 * Wrapper over {@link Window.Callback} to help obtaining compatibility behavior across the platform.
 */
public abstract class WindowCallbackCompat {

    /**
     * Static forwarders: the callback and the action mode type are passed through unchanged.
     */
    public static ActionMode startWindowActionMode(Window.Callback window, ActionMode.Callback callback, int type) {
        return window.onWindowStartingActionMode(callback, type);
    }

    public static boolean dispatchSearchRequested(Window.Callback window, SearchEvent searchEvent) {
        return window.onSearchRequested(searchEvent);
    }
}
