package unnamed;

import android.view.View;

/** Shows a popup next to its anchor view. */
public class PopupHost {
    public final View anchorView;

    /**
     * The view the popup is placed beside; fixed for the host's life.
     */
    public PopupHost(View anchorView) {
        this.anchorView = anchorView;
    }
}
