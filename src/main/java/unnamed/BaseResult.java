package unnamed;

import androidx.activity.OnBackPressedCallback;

/** A back-press callback registered disabled: back presses pass by it until a screen enables it. */
public abstract class BaseResult extends OnBackPressedCallback {
    protected BaseResult() {
        super(false);
    }

    @Override
    public void handleOnBackPressed() {
        // Handles one press, then disables itself so the next press falls through.
        setEnabled(false);
    }
}
