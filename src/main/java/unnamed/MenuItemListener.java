package unnamed;

import android.view.MenuItem;

/** Menu host callbacks: an item selected, the items about to be shown. */
public interface MenuItemListener {
    boolean onMenuItemSelected(MenuData menu, MenuItem item);

    /**
     * Called before the items are shown, so they can be changed first.
     */
    void onPrepareMenuItems(MenuData menu);
}
