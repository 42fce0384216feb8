/*
 * Fills each two-line list row for a speedtest server. The first line shows a flag, when the
 * country code has two letters, followed by the name. The second line shows the distance from the
 * given point.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.AppHelper;
import app.SpeedtestHostActivity;

import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/** The speedtest host list: each server's flag and name, and its distance when known. */
public final class ServerAdapter extends ArrayAdapter<Object> {
    public final SpeedtestHostActivity activity;
    public final Double latitude;
    public final Double longitude;

    public ServerAdapter(SpeedtestHostActivity activity, Context context, List servers, Double latitude, Double longitude) {
        super(context, android.R.layout.simple_list_item_2, android.R.id.text1, servers);
        this.activity = activity;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = super.getView(position, convertView, parent);
        Object server = getItem(position);
        String name = "";
        String code = "";
        try {
            // Items are JSON strings. An item that does not parse leaves name and code empty, so
            // the row is still shown but blank.
            JSONObject json = new JSONObject(String.valueOf(server));
            name = json.optString("name");
            code = json.optString("code");
        } catch (JSONException ignored) {
        }
        ((TextView) row.findViewById(android.R.id.text1)).setText(
                (code.length() == 2 ? AppHelper.countryCodeToFlag(code) : "") + name);
        // NaN when the point or the server's coordinates are missing, and the second line is then
        // left empty. Otherwise the distance is rounded, e.g. 12.6 is shown as "13 km away".
        double km = ServerComparator.distance(server, latitude, longitude);
        ((TextView) row.findViewById(android.R.id.text2)).setText(
                Double.isNaN(km) ? "" : String.format(Locale.US, "%.0f km away", km));
        return row;
    }
}
