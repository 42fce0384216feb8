package unnamed;

import android.view.Window;

/** Toolbar action bar's menu callback: its action bar and the window callback it hands on to. */
public final class ToolbarMenuCallback {
    /**
     * The action bar whose toolbar the menu belongs to.
     */
    public final ActionBarHolder actionBar;
    /**
     * The window callback that menu calls are handed on to.
     */
    public final Window.Callback windowCallback;

    public ToolbarMenuCallback(ActionBarHolder actionBar, Window.Callback windowCallback) {
        this.actionBar = actionBar;
        this.windowCallback = windowCallback;
    }

    /** The action bar side: its toolbar. */
    public static final class ActionBarHolder {
        public final androidx.appcompat.widget.Toolbar decorToolbar;

        public ActionBarHolder(androidx.appcompat.widget.Toolbar decorToolbar) {
            this.decorToolbar = decorToolbar;
        }
    }
}
