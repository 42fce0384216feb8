package unnamed;

import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.appcompat.widget.ActionBarContextView;

/** An action-mode bar being shown or hidden: its view, fade animation, popup window and container. */
public class PopupState {
    /**
     * All fields start null, and each is assigned separately.
     */
    public ActionBarContextView view;
    public ViewPropertyAnimation animator;
    public PopupWindow popupWindow;
    public ViewGroup container;
}
