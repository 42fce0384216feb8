package unnamed;

import android.os.SystemClock;
import android.view.View;
import android.widget.AutoCompleteTextView;

/** End icon of a drop-down field: opens and closes the field's drop-down list. */
public final class PageNavigator {
    public final AutoCompleteTextView inputView;
    public final View container;
    public boolean popupDismissed;
    /**
     * With MAX_VALUE the first elapsed time is negative, so no recent dismissal is assumed.
     */
    public long dismissedAt = Long.MAX_VALUE;
    public boolean popupShowing;

    public PageNavigator(AutoCompleteTextView inputView, View container) {
        this.inputView = inputView;
        this.container = container;
        inputView.setOnDismissListener(new DismissListener(this));
    }

    public void setPopupShowing(boolean showing) {
        popupShowing = showing;
    }

    /** Toggles the drop-down; a click right after it was dismissed by that same tap does not reopen it. */
    public void navigate() {
        long sinceDismiss = SystemClock.uptimeMillis() - dismissedAt;
        // A negative gap or one over 300 ms means this tap did not cause the dismissal.
        if (sinceDismiss < 0 || sinceDismiss > 300) {
            popupDismissed = false;
        }
        // The tap already closed the list through the dismissal, so clear the flag rather than
        // reopen it.
        if (popupDismissed) {
            popupDismissed = false;
            return;
        }
        // Flip the state first; the branch below acts on the new value.
        setPopupShowing(!popupShowing);
        if (popupShowing) {
            inputView.requestFocus();
            inputView.showDropDown();
        } else {
            inputView.dismissDropDown();
        }
    }
}
