/*
 * Shows app rows, each a JSONObject with "name" and "package", as two-line list items, and filters
 * them by a case-insensitive substring of either field. The adapter's own list is a copy that the
 * filter clears and refills, while allApps keeps the full set, so each new query searches every
 * app and not just the last matches. performFiltering builds the match list; publishResults swaps
 * it in with a single change notice.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

/**
 * A list of apps given as {name, package} rows: two lines per app, filtered by name or package.
 */
public class BlacklistedAppsAdapter extends ArrayAdapter<Object> {
    /**
     * Full unfiltered list; the filter only reads it, so a later query can bring back rows an
     * earlier one hid.
     */
    public final List<Object> allApps;

    public BlacklistedAppsAdapter(Context context, List<Object> apps) {
        // A separate copy goes to the superclass so clear() in publishResults empties only the
        // shown list, not allApps.
        super(context, android.R.layout.simple_list_item_2, android.R.id.text1, new ArrayList<>(apps));
        this.allApps = new ArrayList<>(apps);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = super.getView(position, convertView, parent);
        // Each item must be a JSONObject or this cast throws; a missing key shows as an empty
        // line.
        JSONObject app = (JSONObject) getItem(position);
        ((TextView) row.findViewById(android.R.id.text1)).setText(app.optString("name"));
        ((TextView) row.findViewById(android.R.id.text2)).setText(app.optString("package"));
        return row;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence query) {
                // A null query becomes "", which every string contains, so all apps match and the
                // full list is shown again.
                String q = query == null ? "" : query.toString().toLowerCase(Locale.ROOT);
                List<Object> matches = new ArrayList<>();
                for (Object row : allApps) {
                    JSONObject app = (JSONObject) row;
                    if (app.optString("name").toLowerCase(Locale.ROOT).contains(q)
                            || app.optString("package").toLowerCase(Locale.ROOT).contains(q)) {
                        matches.add(row);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = matches;
                results.count = matches.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence query, FilterResults results) {
                // Turning notify-on-change off keeps clear and addAll from each notifying;
                // notifyDataSetChanged then sends one notice.
                setNotifyOnChange(false);
                clear();
                addAll((List<Object>) results.values);
                notifyDataSetChanged();
            }
        };
    }
}
