/*
 * Fetches server health in the background, then copies the saved server's entry into the
 * activity's preferences before calling back. doInBackground posts the request parameters to the
 * health host. It parses the reply either as a bare JSON array or as an object whose data field
 * decrypts to one, and any failure leaves health null. onFinished then either toasts (when
 * showNoConnection is set) and stops, or updates the preferences and calls
 * ConnectCallback.onHealthLoaded, which reads showDialogs.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import java.io.IOException;

import net.alrolin.openvpn.OpenVPNBaseActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import xyz.eutvpn.app.R;

/**
 * Fetches the servers' health status and stores the selected server's status, sleep state and
 * load, then lets the callback refresh the screen. showNoConnection toasts a failed fetch.
 */
public final class ConnectTask extends BaseTask {
    public final OpenVPNBaseActivity activity;
    public final Context context;
    public final boolean showDialogs;
    public final boolean showNoConnection;
    public final boolean useCurrentServer;
    public final ConnectCallback callback;
    public JSONArray health;

    public ConnectTask(OpenVPNBaseActivity activity, Context context, boolean showDialogs, boolean showNoConnection,
            boolean useCurrentServer, ConnectCallback callback) {
        this.activity = activity;
        this.context = context;
        this.showDialogs = showDialogs;
        this.showNoConnection = showNoConnection;
        this.useCurrentServer = useCurrentServer;
        this.callback = callback;
    }

    @Override
    public void doInBackground() {
        try {
            String body = ResourceUpdateTask.postJson(OpenVPNBaseActivity.getServerHealthStatusHost(),
                    OpenVPNBaseActivity.getParams(context, true)).trim();
            // A body starting with "[" is parsed directly; otherwise it must be an object whose
            // "data" string is decrypted first and then parsed as the array.
            health = body.startsWith("[") ? new JSONArray(body)
                    : new JSONArray(CipherUtils.decrypt(new JSONObject(body).getString("data")));
        } catch (IOException | JSONException | RuntimeException e) {
            // RuntimeException is caught too, so a decrypt failure ends in the no-connection path
            // instead of propagating.
            health = null;
        }
    }

    @Override
    public void onFinished() {
        if (health == null) {
            if (showNoConnection) {
                Toast.makeText(context, R.string.error_connection_msg, Toast.LENGTH_LONG).show();
            }
            return;
        }
        // The saved id is stored encrypted, as the server list has it; the health list's is plain.
        String serverId = CipherUtils.decrypt(activity.vpnPrefs.getString("server_id", "")).trim();
        for (int i = 0; i < health.length(); i++) {
            JSONObject entry = health.optJSONObject(i);
            // An empty saved id matches nothing, leaving the preferences unchanged; when several
            // entries match, each is written and the last one wins.
            if (entry != null && !serverId.isEmpty() && serverId.equals(entry.optString("server_id").trim())) {
                // A missing status or percentage keeps the stored value, but a missing sleeping
                // flag is written as false.
                activity.vpnPrefs.edit()
                        .putString("server_status", entry.optString("status", activity.vpnPrefs.getString("server_status", "")))
                        .putBoolean("server_sleeping", entry.optBoolean("sleeping"))
                        .putString("server_percentage_connected", entry.optString("percentage_connected",
                                activity.vpnPrefs.getString("server_percentage_connected", "0")))
                        .apply();
            }
        }
        // Runs whenever the fetch parsed, even if no entry matched the saved server.
        callback.onHealthLoaded(this);
    }
}
