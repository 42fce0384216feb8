/*
 * Filtering runs in the two steps Filter uses. performFiltering builds the matching rows from the
 * adapter's full list off the UI thread, and publishResults stores them in the adapter's visible
 * list and refreshes it. The kind chooses which adapter fields are read and written.
 */
package unnamed;

import android.widget.ArrayAdapter;
import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

/**
 * Search filter of the server and payload lists: keeps the rows whose name, tags or code contain
 * the query, dropping section headers while a query is set. The kind names the adapter:
 * 2 ServerListAdapter, 4 ServerListAdapter3, 5 ServerListAdapter2, 6 PayloadListAdapter.
 */
public final class PayloadFilter extends Filter {
    public final ArrayAdapter adapter;
    public final int kind;

    public PayloadFilter(ArrayAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    /**
     * Returns the unfiltered source list of the adapter that kind names; any kind other than 2, 4
     * or 5 is treated as PayloadListAdapter.
     */
    private List allRows() {
        switch (kind) {
            case 2:
                return ((ServerListAdapter) adapter).originalItems;
            case 4:
                return ((ServerListAdapter3) adapter).originalItems;
            case 5:
                return ((ServerListAdapter2) adapter).allServers;
            default:
                return ((PayloadListAdapter) adapter).payloadList;
        }
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        List rows = allRows();
        FilterResults results = new FilterResults();
        // A null or blank query returns the full list itself, section headers included, with count
        // 0 when there is no list.
        if (constraint == null || constraint.toString().trim().isEmpty()) {
            results.values = rows;
            results.count = rows == null ? 0 : rows.size();
            return results;
        }
        // Example: the query " DE " becomes "de", so a row whose code is "DE" matches even when
        // its name and tags do not.
        String query = constraint.toString().trim().toLowerCase(Locale.ROOT);
        ArrayList<Object> matches = new ArrayList<>();
        if (rows != null) {
            for (Object row : rows) {
                JSONObject entry = (JSONObject) row;
                // The header check compares the name exactly and is case-sensitive.
                if ("GROUP".equals(entry.optString("name"))) {
                    continue;
                }
                // optString gives "" for a missing key, so a missing field never matches the
                // non-empty query.
                if (entry.optString("name").toLowerCase(Locale.ROOT).contains(query)
                        || entry.optString("tags").toLowerCase(Locale.ROOT).contains(query)
                        || entry.optString("code").toLowerCase(Locale.ROOT).contains(query)) {
                    matches.add(entry);
                }
            }
        }
        results.values = matches;
        results.count = matches.size();
        return results;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        ArrayList rows = (ArrayList) results.values;
        switch (kind) {
            case 2:
                ((ServerListAdapter) adapter).items = rows;
                break;
            case 4:
                ((ServerListAdapter3) adapter).items = rows;
                break;
            // ServerListAdapter2 keeps two list fields, and both receive the same result list.
            case 5:
                ((ServerListAdapter2) adapter).servers = rows;
                ((ServerListAdapter2) adapter).filteredServers = rows;
                break;
            default:
                ((PayloadListAdapter) adapter).payloads = rows;
                break;
        }
        // Tells the list view to redraw with the new rows.
        adapter.notifyDataSetChanged();
    }
}
