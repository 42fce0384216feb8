package unnamed;

import android.widget.TextView;

/** Holds the text view a helper works on. */
public final class TextViewHelper {
    /**
     * The view this helper works on, fixed at construction.
     */
    public final TextView view;

    public TextViewHelper(TextView view) {
        this.view = view;
    }
}
