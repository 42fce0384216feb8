/*
 * Default insets with no platform object: every inset query returns the no-inset value, and
 * insetting returns the shared empty compat insets. The setters only record root data.
 */
package unnamed;

import android.view.View;

import java.util.Objects;

/** Window insets with no platform insets behind them: every inset is zero. */
public class WindowInsetsImplBase {
    public static final WindowInsetsCompat INSTANCE = new WindowInsetsCompat();

    public final WindowInsetsCompat host;
    public WindowInsetsCompat rootWindowInsets;
    public View rootView;
    public int systemUiVisibility;

    public WindowInsetsImplBase(WindowInsetsCompat host) {
        this.host = host;
    }

    /**
     * Subclasses override this one getter; the gesture and tappable getters below delegate to it
     * unless they are overridden too.
     */
    public FieldValue getInsets() {
        return FieldValue.NONE;
    }

    public FieldValue getSystemGestureInsets() {
        return getInsets();
    }

    public FieldValue getMandatorySystemGestureInsets() {
        return getInsets();
    }

    public FieldValue getTappableElementInsets() {
        return getInsets();
    }

    public WindowInsetsCompat inset(int left, int top, int right, int bottom) {
        return WindowInsetsImplBase.INSTANCE;
    }

    public void applyInsets(FieldValue insets) {
    }

    public void setRootWindowInsets(WindowInsetsCompat rootInsets) {
        this.rootWindowInsets = rootInsets;
    }

    public void copyRootViewBounds(View rootView) {
        this.rootView = rootView;
    }

    public void setSystemUiVisibility(int visibility) {
        this.systemUiVisibility = visibility;
    }

    @Override
    public boolean equals(Object o) {
        // Under this equals, the classes must match exactly and getInsets() must be equal, so a
        // subclass and its parent never compare equal even with the same values.
        return o instanceof WindowInsetsImplBase && getClass() == o.getClass()
                && Objects.equals(getInsets(), ((WindowInsetsImplBase) o).getInsets());
    }

    @Override
    public int hashCode() {
        // Hashes the same getInsets() value that equals compares.
        return getInsets().hashCode();
    }
}
