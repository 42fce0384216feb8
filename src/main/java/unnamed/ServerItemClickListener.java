/*
 * On a tap, reads the tapped server's JSON from the activity's list and copies chosen fields into
 * a new JSON object. It then starts the webscreen activity with that object as its data extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import app.AppHelper;
import app.SpeedtestHostActivity;
import app.WebscreenActivity;

import org.json.JSONException;
import org.json.JSONObject;

import xyz.eutvpn.app.R;

/** A picked speedtest host opens the speedtest page for it in the webscreen. */
public final class ServerItemClickListener implements AdapterView.OnItemClickListener {
    public final SpeedtestHostActivity activity;

    public ServerItemClickListener(SpeedtestHostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            // position indexes activity.servers directly, so that list must line up with the rows
            // this listener is attached to. A string that fails to parse ends in the empty catch,
            // and the tap does nothing.
            JSONObject server = new JSONObject(String.valueOf(activity.servers.get(position)));
            // Some keys come from string resources and others are literals. Booleans are stored as
            // "true"/"false" strings, allow_torrent is renamed is_torrent, and missing fields
            // become empty strings or false.
            JSONObject data = new JSONObject()
                    .put(activity.getString(R.string.server), server.optString("name"))
                    .put("type", server.optString("type"))
                    .put(activity.getString(R.string.flag), server.optString("code"))
                    .put(activity.getString(R.string.package_name), server.optString("publish_app_package"))
                    .put(activity.getString(R.string.ad_free), String.valueOf(AppHelper.isNoAdsMode(activity)))
                    .put("is_private", String.valueOf(server.optBoolean("is_private")))
                    .put("is_vip", String.valueOf(server.optBoolean("is_vip")))
                    .put("is_gaming", String.valueOf(server.optBoolean("is_gaming")))
                    .put("is_torrent", String.valueOf(server.optBoolean("allow_torrent")))
                    .put(activity.getString(R.string.page), server.optString("speedtest_page"));
            // The url extra is empty; speedtest_page travels inside data under the page resource's
            // key.
            activity.startActivity(new Intent(activity, WebscreenActivity.class)
                    .putExtra("title", activity.getString(R.string.speedtest))
                    .putExtra("url", "")
                    .putExtra("data", data.toString()));
        } catch (JSONException ignored) {
        }
    }
}
