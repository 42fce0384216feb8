/*
 * Wraps platform WindowInsets in an SDK-specific implementation chosen per instance, and reads
 * system-window insets through it. toWindowInsetsCompat also copies root insets, root view bounds
 * and system UI visibility when the view is attached. replaceSystemWindowInsets produces a new
 * instance through an SDK-matched builder. Equality and hashing delegate to the implementation.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import java.util.Objects;
import java.util.WeakHashMap;

public final class WindowInsetsCompat {
    public static WindowInsetsCompat CONSUMED;
    public final WindowInsetsImplBase impl;

    /**
     * API 34, 30, 29, 28 and older each get their own implementation. The checks run newest first,
     * so for example API 31 takes the API 30 branch.
     */
    public WindowInsetsCompat(WindowInsets windowInsets) {
        if (Build.VERSION.SDK_INT >= 34) {
            this.impl = new WindowInsetsImpl34(this, windowInsets);
        } else if (Build.VERSION.SDK_INT >= 30) {
            this.impl = new WindowInsetsImpl30(this, windowInsets);
        } else if (Build.VERSION.SDK_INT >= 29) {
            this.impl = new WindowInsetsWithGestures(this, windowInsets);
        } else if (Build.VERSION.SDK_INT >= 28) {
            this.impl = new WindowInsetsBase(this, windowInsets);
        } else {
            this.impl = new WindowInsetsImpl21(this, windowInsets);
        }
    }

    public WindowInsetsCompat() {
        this.impl = new WindowInsetsImplBase(this);
    }

    public final int getSystemWindowInsetBottom() {
        return this.impl.getInsets().bottom;
    }

    static {
        // The consumed singleton comes from the API 34 or API 30 implementation where available;
        // API 29 and older all use the base one.
        if (Build.VERSION.SDK_INT >= 34) {
            CONSUMED = WindowInsetsImpl34.INSTANCE;
        } else if (Build.VERSION.SDK_INT >= 30) {
            CONSUMED = WindowInsetsImpl30.INSTANCE;
        } else {
            CONSUMED = WindowInsetsImplBase.INSTANCE;
        }
    }

    public final WindowInsetsCompat replaceSystemWindowInsets(int left, int top, int right, int bottom) {
        WindowInsetsBuilderBase builder;
        if (Build.VERSION.SDK_INT >= 34) {
            builder = new WindowInsetsBuilder34(this);
        } else if (Build.VERSION.SDK_INT >= 30) {
            builder = new WindowInsetsBuilder30(this);
        } else if (Build.VERSION.SDK_INT >= 29) {
            builder = new WindowInsetsBuilder29(this);
        } else {
            builder = new WindowInsetsBuilder21(this);
        }
        // Only the system-window insets are replaced. The builder is given this instance, and
        // build() returns the result.
        builder.setInsets(FieldValue.of(left, top, right, bottom));
        return builder.build();
    }

    public final int getSystemWindowInsetRight() {
        return this.impl.getInsets().right;
    }

    public final int getSystemWindowInsetLeft() {
        return this.impl.getInsets().left;
    }

    public final int getSystemWindowInsetTop() {
        return this.impl.getInsets().top;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WindowInsetsCompat)) {
            return false;
        }
        return Objects.equals(this.impl, ((WindowInsetsCompat) obj).impl);
    }

    public static FieldValue insetInsets(FieldValue insets, int left, int top, int right, int bottom) {
        // Each side shrinks by the given amount and clamps at zero. For example, (10, 20, 0, 5)
        // inset by (4, 30, 0, 0) gives (6, 0, 0, 5). When no side changes, the same object is
        // returned.
        int left2 = Math.max(0, insets.left - left);
        int top2 = Math.max(0, insets.top - top);
        int right2 = Math.max(0, insets.right - right);
        int bottom2 = Math.max(0, insets.bottom - bottom);
        return (left2 == insets.left && top2 == insets.top && right2 == insets.right && bottom2 == insets.bottom) ? insets : FieldValue.of(left2, top2, right2, bottom2);
    }

    public final WindowInsets toWindowInsets() {
        WindowInsetsImplBase windowInsetsImplBase = this.impl;
        // Only an implementation that holds a platform object can return one; any other
        // implementation gives null.
        if (windowInsetsImplBase instanceof WindowInsetsHolder) {
            return ((WindowInsetsHolder) windowInsetsImplBase).windowInsets;
        }
        return null;
    }

    public static WindowInsetsCompat toWindowInsetsCompat(WindowInsets windowInsets, View view) {
        // A null windowInsets throws NullPointerException here.
        WindowInsetsCompat inset = new WindowInsetsCompat(Objects.requireNonNull(windowInsets));
        // Root data is copied only for an attached view; a null or detached view gets the bare
        // wrapper.
        if (view != null && view.isAttachedToWindow()) {
            // reading the static field makes sure the view helper class is initialized
            WeakHashMap weakHashMap = ViewStore.tags;
            WindowInsetsCompat rootInsets = ViewInsetsHelper.getRootWindowInsets(view);
            WindowInsetsImplBase windowInsetsImplBase = inset.impl;
            windowInsetsImplBase.setRootWindowInsets(rootInsets);
            windowInsetsImplBase.copyRootViewBounds(view.getRootView());
            windowInsetsImplBase.setSystemUiVisibility(view.getWindowSystemUiVisibility());
        }
        return inset;
    }

    @Override
    public final int hashCode() {
        WindowInsetsImplBase windowInsetsImplBase = this.impl;
        // A null impl hashes to 0, consistent with Objects.equals treating two null impls as
        // equal.
        if (windowInsetsImplBase == null) {
            return 0;
        }
        return windowInsetsImplBase.hashCode();
    }
}
