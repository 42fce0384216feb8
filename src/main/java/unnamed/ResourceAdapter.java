package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

import org.json.JSONObject;

/** List adapter over resource entries (JSON objects). */
public class ResourceAdapter extends ArrayAdapter<Object> {
    public ResourceAdapter(Context context, List<Object> entries) {
        // Rows use the platform's one-line layout and show each entry's toString.
        super(context, android.R.layout.simple_list_item_1, entries);
    }

    /** The entry at a position, or null past the end. */
    public JSONObject getEntry(int position) {
        // A negative position also gives null; an item that is not a JSONObject throws
        // ClassCastException.
        return position >= 0 && position < getCount() ? (JSONObject) getItem(position) : null;
    }
}
