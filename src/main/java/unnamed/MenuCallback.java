package unnamed;

import android.view.MenuItem;

/** Callbacks of a panel menu: an item chosen, the panel opened. */
public interface MenuCallback {
    /**
     * Returns true when the item was handled.
     */
    boolean onMenuItemSelected(PanelMenu menu, MenuItem item);

    void onPanelOpened(PanelMenu menu);
}
