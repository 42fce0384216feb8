/*
 * Immutable four-edge value that converts to and from android.graphics.Insets. Instances are made
 * through of, which returns the shared NONE for all-zero edges. Because equals and hashCode
 * compare by value, comparisons never depend on that sharing.
 */
package unnamed;

import android.graphics.Insets;

/** Four edge values in pixels: left, top, right, bottom (an insets value). */
public final class FieldValue {
    public static final FieldValue NONE = new FieldValue(0, 0, 0, 0);

    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    private FieldValue(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /**
     * All four edges zero gives NONE; any other combination allocates a new instance.
     */
    public static FieldValue of(int left, int top, int right, int bottom) {
        if (left == 0 && top == 0 && right == 0 && bottom == 0) {
            return NONE;
        }
        return new FieldValue(left, top, right, bottom);
    }

    public static FieldValue fromPlatform(Insets insets) {
        return of(insets.left, insets.top, insets.right, insets.bottom);
    }

    public Insets toNative() {
        return Insets.of(left, top, right, bottom);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof FieldValue)) {
            return false;
        }
        FieldValue other = (FieldValue) o;
        return left == other.left && top == other.top && right == other.right && bottom == other.bottom;
    }

    @Override
    public int hashCode() {
        // Combines the edges in order with the factor 31: (1, 2, 3, 4) gives ((1*31+2)*31+3)*31+4
        // = 31810.
        return ((left * 31 + top) * 31 + right) * 31 + bottom;
    }
}
