/*
 * Passes FavoriteActivity's search text to the filter of its favorites helper, and treats a
 * submitted query the same as an edited one.
 */
package unnamed;

import androidx.appcompat.widget.SearchView;

import app.FavoriteActivity;

/** FavoriteActivity's search box (kind 9): filters the favorite servers as the query changes. */
public final class FavoriteSearchListener implements SearchView.OnQueryTextListener {
    public final int kind;
    public final FavoriteActivity activity;

    public FavoriteSearchListener(int kind, FavoriteActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return onQueryTextChange(query);
    }

    @Override
    public boolean onQueryTextChange(String query) {
        // Before the helper exists the query is ignored; returning false leaves the SearchView's
        // default handling in place.
        if (activity.favoritesHelper == null) return false;
        activity.favoritesHelper.getFilter().filter(query);
        return true;
    }
}
