/*
 * Extends `WindowInsetsBase` to expose system gesture, mandatory gesture and tappable-element
 * insets taken from the platform `WindowInsets`. Each getter converts the platform value through
 * `FieldValue.fromPlatform` on its first call and caches it. Later calls on this object return the
 * cached value.
 */
package unnamed;

import android.view.WindowInsets;

public class WindowInsetsWithGestures extends WindowInsetsBase {

    /**
     * Null means not yet computed; each field is filled on the first call to its getter.
     */
    public FieldValue systemGestureInsets = null;
    public FieldValue mandatorySystemGestureInsets = null;
    public FieldValue tappableElementInsets = null;

    public WindowInsetsWithGestures(WindowInsetsCompat windowInsetsCompat, WindowInsets originalWindowInsets) {
        super(windowInsetsCompat, originalWindowInsets);
    }

    @Override
    public FieldValue getMandatorySystemGestureInsets() {
        if (this.mandatorySystemGestureInsets == null)
            this.mandatorySystemGestureInsets = FieldValue.fromPlatform(platformInsets.getMandatorySystemGestureInsets());
        return this.mandatorySystemGestureInsets;
    }

    @Override
    public FieldValue getSystemGestureInsets() {
        if (this.systemGestureInsets == null)
            this.systemGestureInsets = FieldValue.fromPlatform(platformInsets.getSystemGestureInsets());
        return this.systemGestureInsets;
    }

    @Override
    public FieldValue getTappableElementInsets() {
        if (this.tappableElementInsets == null)
            this.tappableElementInsets = FieldValue.fromPlatform(platformInsets.getTappableElementInsets());
        return this.tappableElementInsets;
    }

    @Override
    public WindowInsetsCompat inset(int left, int top, int right, int bottom) {
        // Insets the platform object and wraps the result in a new compat object; none of this
        // object's cached fields are carried over.
        return WindowInsetsCompat.toWindowInsetsCompat(this.platformInsets.inset(left, top, right, bottom), null);
    }

    @Override
    public void applyInsets(FieldValue insets) {

    }

}
