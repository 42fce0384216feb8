package unnamed;

import android.view.View;

import androidx.core.view.ViewCompat;

/** Asks for window insets to be applied to a view again. */
public final class InsetsDispatcher {
    private InsetsDispatcher() {
    }

    public static void requestApplyInsets(View view) {
        // Call after inset-dependent state changes so inset listeners run again.
        ViewCompat.requestApplyInsets(view);
    }
}
