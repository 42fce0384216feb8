/*
 * Handles a dialog button click with one of three actions chosen by number, casting target and
 * payload to types that depend on the action, so the action must match the objects passed. Action
 * 0 opens the system app-details settings screen for a package name. Action 1 turns off
 * keep-screen-on and either opens a connection summary or tells a listener the state changed, then
 * dismisses the dialog. Any other action replaces the stored server resource with raw server data,
 * resets filter preferences and shows a restart progress dialog.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.preference.Preference;

import app.AppHelper;
import app.ConnectionSummaryActivity;
import app.SystemPreferenceExpert;

import net.alrolin.openvpn.OpenVPNBaseActivity;

import org.json.JSONException;
import org.json.JSONObject;

import xyz.eutvpn.app.R;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
    public final int action;
    public final Object target;
    public final Object payload;

    public DialogClickHandler(int action, Object target, Object payload) {
        super();
        this.action = action;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int action = this.action;
        Object payload = this.payload;
        Object target = this.target;
        switch (action) {
            case 0: {
                Context context = (OpenVPNBaseActivity) target;
                String packageName = (String) payload;
                Intent settingsIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                // The data URI is the package_colon string resource followed by the package name.
                settingsIntent.setData(Uri.parse(context.getString(R.string.package_colon) + packageName));
                context.startActivity(settingsIntent);
                return;
            }
            case 1: {
                OpenVPNBaseActivity activity = (OpenVPNBaseActivity) target;
                ConnectionStateListener listener = (ConnectionStateListener) payload;
                AppHelper.setKeepScreenOn(activity, false);
                // With PKEY_22 on, a summary screen opens only if a traffic snapshot exists, yet
                // the slide transition is applied either way; with PKEY_22 off, the listener gets
                // true instead.
                if (activity.vpnPrefs.getBoolean("PKEY_22", false)) {
                    TrafficSnapshot snapshot = activity.getTrafficSnapshot();
                    if (snapshot != null) {
                        Intent summaryIntent = new Intent(activity, ConnectionSummaryActivity.class);
                        summaryIntent.putExtra("server_name", activity.vpnPrefs.getString("server_name", ""));
                        summaryIntent.putExtra("ip_address", activity.vpnPrefs.getString("PKEY_28", "0.0.0.0"));
                        summaryIntent.putExtra("server_code", activity.vpnPrefs.getString("server_code", ""));
                        summaryIntent.putExtra("duration", snapshot.duration);
                        summaryIntent.putExtra("upload_total", snapshot.uploadTotal);
                        summaryIntent.putExtra("download_total", snapshot.downloadTotal);
                        activity.startActivity(summaryIntent);
                    }

                    activity.overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
                } else {
                    listener.onStateChanged(true);
                }

                dialog.dismiss();
                return;
            }
            default: {
                SystemPreferenceExpert.ExpertPreferencesFragment fragment = (SystemPreferenceExpert.ExpertPreferencesFragment) target;
                Preference preference = (Preference) payload;
                Context context = preference.getContext();
                fragment.serverHelper = new ResourceStore(context);
                // OTA_SERVER is cleared before the try block, so it is removed even when reading
                // the JSON below fails.
                ResourceStore.clear("OTA_SERVER");

                try {
                    fragment.serverHelper.getClass();
                    JSONObject server = ResourceStore.readJson("SERVER");
                    fragment.serverHelper.getClass();
                    JSONObject rawServer = ResourceStore.readRawJson("RAW_SERVER");
                    // Every SERVER field is read before SERVER is cleared, so a missing key throws
                    // before anything changes; the JSONException is ignored and the progress
                    // dialog still shows.
                    int versionCode = server.getInt("version_code");
                    String versionName = server.getString("version_name");
                    String type = server.getString("type");
                    String changelog = server.getString("changelog");
                    String releasedDate = server.getString("released_date");
                    fragment.serverHelper.getClass();
                    ResourceStore.clear("SERVER");
                    ResourceStore store = fragment.serverHelper;
                    // data is read after SERVER is cleared, so if RAW_SERVER lacks it, SERVER is
                    // gone, no row is inserted and preferences are not reset.
                    String data = rawServer.getString("data");
                    store.getClass();
                    ContentValues values = new ContentValues();
                    values.put("version_code", versionCode);
                    values.put("version_name", versionName);
                    values.put("type", type);
                    values.put("changelog", changelog);
                    values.put("released_date", releasedDate);
                    values.put("data", data);
                    ResourceStore.database.insert("resources", null, values);
                    // Resets PKEY_4.1 to 2, PKEY_9.1 to 0, PKEY_10.1 to ALL and PKEY_11.1 to
                    // TYPES; apply writes them asynchronously.
                    AppHelper.getPreferences(context).edit().putInt("PKEY_4.1", 2).putInt("PKEY_9.1", 0).putString("PKEY_10.1", "ALL").putString("PKEY_11.1", "TYPES").apply();
                } catch (JSONException e) {
                }

                AppHelper.showTimedProgressDialog(context, "Restarting...", "Successfully cleared OTA servers!");
                return;
            }
        }
    }
}
