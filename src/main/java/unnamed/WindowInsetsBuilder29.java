/*
 * Builds compat insets through a platform WindowInsets.Builder seeded from the source, with the
 * builder's insets set as the system window insets.
 */
package unnamed;

import android.view.WindowInsets;

/** Insets builder for API 29: a platform WindowInsets.Builder. */
public class WindowInsetsBuilder29 extends WindowInsetsBuilderBase {
    public WindowInsetsBuilder29(WindowInsetsCompat source) {
        super(source);
    }

    protected WindowInsets.Builder platformBuilder() {
        WindowInsets platform = source.toWindowInsets();
        // With no platform insets the builder starts empty; the API 30 subclass reuses this
        // seeding.
        return platform == null ? new WindowInsets.Builder() : new WindowInsets.Builder(platform);
    }

    @Override
    public WindowInsetsCompat build() {
        return new WindowInsetsCompat(platformBuilder().setSystemWindowInsets(insets.toNative()).build());
    }
}
