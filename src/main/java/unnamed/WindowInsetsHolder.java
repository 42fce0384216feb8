/*
 * Wraps one platform WindowInsets object and caches its system window insets after the first read.
 * inset() writes new values into a platform copy. Equality and hashing follow the wrapped object.
 */
package unnamed;

import android.view.WindowInsets;

import java.util.Objects;

/** Window insets backed by platform insets; the system window insets are read from them. */
public class WindowInsetsHolder extends WindowInsetsImplBase {
    public final WindowInsets windowInsets;
    /**
     * Same reference as windowInsets.
     */
    public final WindowInsets platformInsets;
    private FieldValue systemWindowInsets;

    public WindowInsetsHolder(WindowInsetsCompat host, WindowInsets windowInsets) {
        super(host);
        this.windowInsets = windowInsets;
        this.platformInsets = windowInsets;
    }

    @Override
    public FieldValue getInsets() {
        // The wrapped reference is final, so the first read serves every later call.
        if (systemWindowInsets == null) {
            systemWindowInsets = FieldValue.of(windowInsets.getSystemWindowInsetLeft(), windowInsets.getSystemWindowInsetTop(),
                    windowInsets.getSystemWindowInsetRight(), windowInsets.getSystemWindowInsetBottom());
        }
        return systemWindowInsets;
    }

    @Override
    public WindowInsetsCompat inset(int left, int top, int right, int bottom) {
        // Passes getInsets() and the amounts to insetInsets, then writes its result into a
        // platform copy as the system window insets.
        FieldValue reduced = WindowInsetsCompat.insetInsets(getInsets(), left, top, right, bottom);
        return new WindowInsetsCompat(windowInsets.replaceSystemWindowInsets(reduced.left, reduced.top, reduced.right, reduced.bottom));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof WindowInsetsHolder && Objects.equals(windowInsets, ((WindowInsetsHolder) o).windowInsets);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(windowInsets);
    }
}
