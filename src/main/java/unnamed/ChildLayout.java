package unnamed;

import android.view.View;
import android.view.ViewGroup;

/** A parent view's width, paddings and children, as bounds checks need them. */
public final class ChildLayout {
    public final ViewGroup parent;
    public int width;

    public ChildLayout(ViewGroup parent) {
        this.parent = parent;
        // Read once here. Later size changes are not seen unless width is set again.
        this.width = parent.getWidth();
    }

    public int getStartPadding() {
        return parent.getPaddingLeft();
    }

    public int getEndPadding() {
        return parent.getPaddingRight();
    }

    public View getChild(int index) {
        return parent.getChildAt(index);
    }
}
