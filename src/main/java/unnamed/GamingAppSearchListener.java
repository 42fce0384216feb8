/*
 * Sends typing and submit through the same filter call, so a submitted query filters exactly as a
 * typed one does.
 */
package unnamed;

import androidx.appcompat.widget.SearchView;

import app.GamingAppsActivity;

/** GamingAppsActivity's search box (kind 11): filters the gaming apps as the query changes. */
public final class GamingAppSearchListener implements SearchView.OnQueryTextListener {
    public final int kind;
    public final GamingAppsActivity activity;

    public GamingAppSearchListener(int kind, GamingAppsActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return onQueryTextChange(query);
    }

    @Override
    public boolean onQueryTextChange(String query) {
        // Before the adapter is set there is nothing to filter, and returning false lets the
        // SearchView apply its default action.
        if (activity.appsAdapter == null) return false;
        // Filter.filter works asynchronously, so the list updates after this returns.
        activity.appsAdapter.getFilter().filter(query);
        return true;
    }
}
