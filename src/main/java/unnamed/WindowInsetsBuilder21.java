/*
 * Turns the source's platform insets into a copy whose system window insets are the builder's
 * insets.
 */
package unnamed;

import android.view.WindowInsets;

/** Insets builder for API 21 to 28: replaces the source's system window insets. */
public class WindowInsetsBuilder21 extends WindowInsetsBuilderBase {
    public WindowInsetsBuilder21(WindowInsetsCompat source) {
        super(source);
    }

    @Override
    public WindowInsetsCompat build() {
        WindowInsets platform = source.toWindowInsets();
        // With no platform insets to copy, this falls back to the base builder's result.
        if (platform == null) {
            return super.build();
        }
        return new WindowInsetsCompat(platform.replaceSystemWindowInsets(insets.left, insets.top, insets.right, insets.bottom));
    }
}
