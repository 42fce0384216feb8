package unnamed;

import android.graphics.Rect;
import android.view.ViewGroup;

/** Layout params of a list item, with the insets its item decorations add. */
public class ItemLayoutParams extends ViewGroup.MarginLayoutParams {
    /**
     * The reference is fixed but the rect's values change; all zero until set.
     */
    public final Rect decorInsets = new Rect();
    // true when the decoration insets must be measured again
    public boolean insetsDirty = true;

    public ItemLayoutParams(int width, int height) {
        super(width, height);
    }

    public ItemLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }
}
