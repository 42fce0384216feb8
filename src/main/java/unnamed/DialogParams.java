package unnamed;

import android.view.View;

/** What a DialogBuilder puts in its dialog: title, message, custom view and cancelability. */
public final class DialogParams {
    public CharSequence title;
    public CharSequence message;
    public View view;
    /**
     * Dialogs are cancelable unless a caller sets this to false.
     */
    public boolean cancelable = true;
}
