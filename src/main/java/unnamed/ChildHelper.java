package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/** A list's children, including the ones hidden while they animate out. */
public final class ChildHelper {
    public final ViewGroup parent;
    /**
     * Typed as Object, so users must cast it. It starts as an empty list.
     */
    public final Object mHiddenViews = new ArrayList<View>();

    public ChildHelper(ViewGroup parent) {
        this.parent = parent;
    }

    /**
     * Counts every child of the parent, including the hidden ones.
     */
    public int getUnfilteredChildCount() {
        return parent.getChildCount();
    }

    public View getUnfilteredChildAt(int index) {
        return parent.getChildAt(index);
    }
}
