/*
 * Pager adapter that keeps the caller's ArrayList as its items, by reference rather than as a
 * copy.
 */
package unnamed;

import android.database.DataSetObservable;

import java.util.ArrayList;

public final class ItemListAdapter extends BasePagerAdapter {
    public final ArrayList items;

    public ItemListAdapter(ArrayList arrayList) {
        new DataSetObservable();
        this.items = arrayList;
    }
}
