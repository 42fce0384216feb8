package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/** Base of the app's list adapters over JSON rows, built on ArrayAdapter. */
public class BaseListAdapter extends ArrayAdapter<Object> {
    public BaseListAdapter(Context context, int resource, List items) {
        // The adapter keeps the passed list. Edits to it show after notifyDataSetChanged.
        super(context, resource, items);
    }
}
