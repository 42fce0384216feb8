package unnamed;

import android.view.View;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.ActionBarContainer;
import androidx.appcompat.widget.ActionBarOverlayLayout;

/** The window-decor action bar's state that its show and hide animations work on. */
public class ActionBarController {
    public boolean contentAnimationsEnabled;
    public View contentView;
    public ActionBarContainer containerView;
    public ActionBarOverlayLayout overlayLayout;
    public Object currentAnimation;
    public ActionMode actionMode;
    public ViewAction modeCallback;
}
