/*
 * Dismiss listener that removes a global layout listener from the popup's anchor view when the
 * popup closes, so the listener stops being called after dismissal; a null view tree observer is
 * skipped.
 */
package unnamed;

import android.view.ViewTreeObserver;
import android.widget.PopupWindow;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final LayoutListener listener;
    public final PopupHost owner;

    public PopupDismissListener(PopupHost popupHost, LayoutListener listener) {
        this.owner = popupHost;
        this.listener = listener;
    }

    @Override // android.widget.PopupWindow.OnDismissListener
    public final void onDismiss() {
        ViewTreeObserver viewTreeObserver = this.owner.anchorView.getViewTreeObserver();
        if (viewTreeObserver != null) {
            viewTreeObserver.removeGlobalOnLayoutListener(this.listener);
        }
    }
}
