/*
 * setVisibility records each value it applies, while setVisibilityInternal with persist false
 * changes the view without touching userVisibility. So getUserSetVisibility returns the last value
 * a caller set, not one applied internally.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

/**
 * ImageButton that remembers the visibility last set through {@link #setVisibility(int)}.
 */
public abstract class VisibilityImageButton extends ImageButton {
    /**
     * Starts at 0, View.VISIBLE, until a persisted call sets it.
     */
    public int userVisibility;

    public VisibilityImageButton(Context context, AttributeSet attrSet, int defStyleAttr) {
        super(context, attrSet, defStyleAttr);
    }

    public final int getUserSetVisibility() {
        return userVisibility;
    }

    @Override
    public void setVisibility(int visibility) {
        setVisibilityInternal(visibility, true);
    }

    public final void setVisibilityInternal(int visibility, boolean persist) {
        super.setVisibility(visibility);
        if (persist) {
            userVisibility = visibility;
        }
    }
}
