package unnamed;

import android.content.Context;

import androidx.appcompat.widget.ListPopupWindow;

/** A drop-down list popup whose selection highlight can be hidden while the user types. */
public class ListPopup extends ListPopupWindow {
    public boolean listSelectionHidden;

    public ListPopup(Context context) {
        super(context);
    }

    /**
     * Hiding also clears the current selection. Un-hiding leaves the selection as it is.
     */
    public void setListSelectionHidden(boolean hidden) {
        listSelectionHidden = hidden;
        if (hidden) {
            clearListSelection();
        }
    }
}
