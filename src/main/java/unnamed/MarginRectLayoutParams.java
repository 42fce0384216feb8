/*
 * Margin layout parameters extended with dirty and enabled flags, an anchor and an insets
 * rectangle; every constructor defers to the superclass.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class MarginRectLayoutParams extends ViewGroup.MarginLayoutParams {
    public boolean dirty = false;
    public AnchorInfo anchorInfo;
    public boolean enabled = true;
    public final Rect insets = new Rect();

    public MarginRectLayoutParams(Context c, AttributeSet attrs) {
        super(c, attrs);
    }

    public MarginRectLayoutParams(int width, int height) {
        super(width, height);
    }

    public MarginRectLayoutParams(ViewGroup.MarginLayoutParams source) {
        super(source);
    }

    public MarginRectLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }

    public MarginRectLayoutParams(MarginRectLayoutParams source) {
        // The cast selects the plain LayoutParams overload, which copies only width and height, so
        // margins and this class's extra fields start at their defaults.
        super((ViewGroup.LayoutParams) source);
    }
}
