/*
 * Lets FavoriteActivity's search menu item open and close freely, and resets the list filter when
 * it closes.
 */
package unnamed;

import android.view.MenuItem;

import app.FavoriteActivity;

/** When FavoriteActivity's search closes, the full favorites list comes back. */
public final class SearchExpandListener implements MenuItem.OnActionExpandListener {
    public final FavoriteActivity activity;

    public SearchExpandListener(FavoriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemActionExpand(MenuItem item) {
        // Returning true lets the action view expand.
        return true;
    }

    @Override
    public boolean onMenuItemActionCollapse(MenuItem item) {
        // An empty filter string clears the search; if the helper does not exist yet, nothing
        // happens.
        if (activity.favoritesHelper != null) activity.favoritesHelper.getFilter().filter("");
        return true;
    }
}
