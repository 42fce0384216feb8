package unnamed;

import android.view.WindowInsets;

/** Insets an insets builder starts from. */
public interface FieldSource {
    /**
     * May return null; FieldWriter then starts from empty insets.
     */
    WindowInsets toWindowInsets();
}
