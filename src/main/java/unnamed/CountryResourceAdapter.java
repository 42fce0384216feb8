/*
 * Adapter rows for a list of countries. Each row reuses the base class's view as a TextView, shows
 * the entry's name, and bolds the row whose position equals the index saved under PKEY_39.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import org.json.JSONObject;

/** Country resources list: each row shows the country name, the saved choice (PKEY_39) in bold. */
public final class CountryResourceAdapter extends ResourceAdapter {
    public final SharedPreferences prefs;

    public CountryResourceAdapter(Context context, List entries, SharedPreferences prefs) {
        super(context, entries);
        this.prefs = prefs;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast needs the base adapter's row to be a TextView.
        TextView view = (TextView) super.getView(position, convertView, parent);
        JSONObject entry = getEntry(position);
        // A null entry shows empty text, and optString gives an empty string when the name is
        // absent.
        view.setText(entry == null ? "" : entry.optString("name"));
        // With nothing saved, the default 0 bolds the first row.
        boolean selected = prefs.getInt("PKEY_39", 0) == position;
        view.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
        return view;
    }
}
