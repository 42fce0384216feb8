package unnamed;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.viewpager2.widget.ViewPager2;

// Accessibility command of a pager; kind 17 (the only one) turns to the next page of the
// ViewPager2 its holder keeps in fourthRef
public final class gp1 implements AccessibilityViewCommand {
    public final int kind;
    private final ResourceHolder holder;

    public gp1(int kind, ResourceHolder holder) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public boolean perform(View view, CommandArguments arguments) {
        ViewPager2 pager = (ViewPager2) holder.fourthRef;
        // With user input off nothing happens, but true is still returned.
        if (pager.isUserInputEnabled()) {
            // One page past the view's current item, with animation.
            pager.setCurrentItem(((ViewPager2) view).getCurrentItem() + 1, true);
        }
        // True tells accessibility the action was handled.
        return true;
    }
}
