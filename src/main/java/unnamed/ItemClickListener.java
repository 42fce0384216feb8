/*
 * On click, flips the favourite status of the row's server in the favorites table, adds a row when
 * the server has none, and then refreshes the list.
 */
package unnamed;

import android.content.ContentValues;
import android.view.View;

/** Row click of the favourites list (kind 2): adds the row's server to or drops it from the favourites. */
public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final ServerListAdapter2 adapter;
    public final String serverId;

    public ItemClickListener(int kind, ServerListAdapter2 adapter, String serverId) {
        this.kind = kind;
        this.adapter = adapter;
        this.serverId = serverId;
    }

    @Override
    public void onClick(View v) {
        // The current state decides the new status: a favourite becomes 0 and anything else
        // becomes 1.
        boolean favorite = ObjectHolder.hasFavorite(serverId);
        ContentValues values = new ContentValues();
        values.put("status", favorite ? 0 : 1);
        // The update comes first, and when it matches no row (it returns 0) a row is inserted with
        // the item id, so the first click on a new server inserts status 1.
        if (ObjectHolder.database.update("favorites", values, "item = ?", new String[] {serverId}) == 0) {
            values.put("item", serverId);
            ObjectHolder.database.insert("favorites", null, values);
        }
        adapter.notifyDataSetChanged();
    }
}
