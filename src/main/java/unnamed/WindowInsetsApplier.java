package unnamed;

import android.view.View;

/**
 * Allows an arbitrary {@link View} to receive and apply any {@link WindowInsetsCompat} received
 * in the application's View hierarchy.
 */
public interface WindowInsetsApplier {
    /**
     * Applies the {@code insets} to the provided {@code view}.
     *
     * @param view  The view receiving the insets call.
     * @param insets  The current set of insets to be applied.
     *
     * @return The set of insets to use after this call.
     */
    WindowInsetsCompat applyInsets(View view,
            WindowInsetsCompat insets);
}
