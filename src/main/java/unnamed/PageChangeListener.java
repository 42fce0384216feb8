package unnamed;

import android.view.View;

/** Moves a pager back one page; true when handled. */
public interface PageChangeListener {
    /**
     * False when the view could not move back a page.
     */
    boolean movePrevious(View view);
}
