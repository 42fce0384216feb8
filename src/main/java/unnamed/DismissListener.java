/*
 * Runs when the owner's auto-complete popup is dismissed. It marks the owner as dismissed, stamps
 * the time with the uptime clock, which does not jump when the wall clock changes, and tells the
 * owner the popup is no longer showing.
 */
package unnamed;

import android.os.SystemClock;
import android.widget.AutoCompleteTextView;

public final class DismissListener implements AutoCompleteTextView.OnDismissListener {
    public final PageNavigator owner;

    public DismissListener(PageNavigator pageNavigator) {
        this.owner = pageNavigator;
    }

    @Override
    public final void onDismiss() {
        PageNavigator pageNavigator = this.owner;
        pageNavigator.popupDismissed = true;
        pageNavigator.dismissedAt = SystemClock.uptimeMillis();
        pageNavigator.setPopupShowing(false);
    }
}
