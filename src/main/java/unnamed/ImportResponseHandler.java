/*
 * Handles the two outcomes of a request issued by a DownloadConfigTask. On error it closes the
 * task's progress dialog and shows a connection-error toast. On success it decrypts the data field
 * of the first array element into an object holding server_id and credentials. It stores the user,
 * password and the task's private key in the activity's vpnPrefs, under keys built from that
 * server id. It then prepends the same object to the encrypted server list and to the ota server
 * list in the SQLCipher "resources" table. Finally it switches the activity's filter page and
 * reports the result by toast.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.widget.Toast;

import app.AppHelper;

import com.android.volley.VolleyError;

import net.alrolin.openvpn.OpenVPNExpertClientActivity;
import net.zetetic.database.sqlcipher.SQLiteDatabase;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import xyz.eutvpn.app.R;

public final class ImportResponseHandler implements ResponseListener, ErrorListener2 {

    /**
     * Issuing task; both callbacks read its context, activity, progress dialog and private key.
     */
    public final DownloadConfigTask request;

    public ImportResponseHandler(DownloadConfigTask request) {
        this.request = request;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

        final Context context = request.context;
        // The request's activity must be an OpenVPNExpertClientActivity, or this cast throws
        // ClassCastException.
        final OpenVPNExpertClientActivity activity = (OpenVPNExpertClientActivity)
                request.activity;

        AppHelper.dismissDialogIfShowing(request.progressDialog);

        Toast.makeText(context,
                activity.getString(R.string.error_connection_msg),
                Toast.LENGTH_LONG).show();
    }

    @Override
    public void onResponse(Object response) {

        // The response must be a JSONArray; any other type makes this cast throw.
        final JSONArray jsonArray = (JSONArray) response;
        final Context context = request.context;
        final OpenVPNExpertClientActivity activity = (OpenVPNExpertClientActivity)
                request.activity;

        // An empty array means no account matched, which leads to the account_not_found toast
        // instead of any storage change.
        if (jsonArray.length() > 0) {
            try {
                String serverKey = activity.getString(R.string.resources_server);
                JSONObject serverInfo = activity.resourceStore.getServerInfo(serverKey);
                // The id is stored as a string and parsed; it picks the row updated below, while
                // the other fields are written back unchanged.
                int id = Integer.parseInt(serverInfo
                        .getString(activity.getString(R.string.id)));
                int versionCode = serverInfo
                        .getInt(activity.getString(R.string.version_code));
                String versionName = serverInfo
                        .getString(activity.getString(R.string.version_name));
                String type = serverInfo.getString("type");
                String changelog = serverInfo
                        .getString(activity.getString(R.string.changelog));
                String releasedDate = serverInfo
                        .getString(activity.getString(R.string.released_date));
                // Only element 0 is read; any further elements are ignored.
                String decoded = CipherUtils.decrypt(jsonArray.getJSONObject(0)
                        .getString(activity.getString(R.string.data)));
                JSONObject data = new JSONObject(decoded);
                String serverId = data
                        .getString("server_id");
                String pass = data.getString(activity.getString(R.string.vpn_pass));
                String user = data.getString(activity.getString(R.string.vpn_user));

                // Each key is the server id followed by a resource string, so server id "7" yields
                // "7" plus the vpn_user text; each put is a separate asynchronous apply.
                activity.vpnPrefs.edit()
                        .putString(serverId + activity
                                .getString(R.string.vpn_user), user).apply();
                activity.vpnPrefs.edit()
                        .putString(serverId + activity
                                .getString(R.string.vpn_pass), pass).apply();

                // The same credentials are written a second time, under keys that also end with
                // the ota string.
                activity.vpnPrefs.edit()
                        .putString(serverId + activity
                                .getString(R.string.vpn_user) + activity
                                .getString(R.string.ota), user).apply();
                activity.vpnPrefs.edit()
                        .putString(serverId + activity
                                .getString(R.string.vpn_pass) + activity
                                .getString(R.string.ota), pass).apply();
                // The private key comes from the request, not the response, and must be a String
                // for this cast.
                activity.vpnPrefs.edit()
                        .putString(serverId + activity
                                .getString(R.string.vpn_private_key), (String) request
                                .privateKey).apply();

                String serverResourceKey = activity.getString(R.string
                        .resources_server);
                JSONObject serverResource = activity.resourceStore
                        .getResource(serverResourceKey);
                // The stored server list is decrypted, the new object is put at its front, and the
                // list is re-encrypted with the two fixed strings passed to encrypt.
                decoded = CipherUtils.decrypt(serverResource
                        .getString(activity.getString(R.string.data)));
                JSONArray array = new JSONArray(decoded);

                AppHelper.prependJsonObject(array, data);

                String encoded = CipherUtils.encrypt(
                        "@Hh8Y2/[q$-@2f<9}8x\u00a31_PU2RX!Aqlw",
                        "X1@//!!7X3,_-(|M",
                        array.toString());

                ContentValues values = new ContentValues();
                values.put("version_code", versionCode);
                values.put("version_name", versionName);
                values.put("type", type);
                values.put("changelog", changelog);
                values.put("released_date", releasedDate);
                values.put("data", encoded);
                // This is an update, not an insert: if no row has this id, SQLite changes nothing
                // and the new list is not saved.
                SQLiteDatabase database = ResourceStore.database;
                database.update("resources", values, "id = ?",
                        new String[]{String.valueOf(id)});

                String resourceKey = activity.getString(R.string
                        .resources_ota_server);
                JSONObject resourceObject = activity.resourceStore
                        .getResource(resourceKey);

                // getResource gives null when there is no ota resource. Both branches end by
                // inserting an ota row with version_code 1 and null version, changelog and date.
                if (resourceObject != null) {
                    decoded = CipherUtils.decrypt(resourceObject
                            .getString(activity.getString(R.string.data)));
                    array = new JSONArray(decoded);
                    AppHelper.prependJsonObject(array, data);
                    encoded = CipherUtils.encrypt(
                            "@Hh8Y2/[q$-@2f<9}8x\u00a31_PU2RX!Aqlw",
                            "X1@//!!7X3,_-(|M",
                            array.toString());
                    // The ota entry is replaced by delete then insert, not updated in place.
                    activity.resourceStore.delete(activity.getString(R.string
                            .resources_ota_server));
                    ContentValues otaValues = new ContentValues();
                    otaValues.put("version_code", 1);
                    otaValues.put("version_name", (String) null);
                    otaValues.put("type", activity.getString(R.string.resources_ota_server));
                    otaValues.put("changelog", (String) null);
                    otaValues.put("released_date", (String) null);
                    otaValues.put("data", encoded);
                    ResourceStore.database.insert("resources", null, otaValues);
                } else {
                    // With no ota resource, the list starts from the open_close_brace string,
                    // parsed as a JSON array.
                    array = new JSONArray(activity.getString(R.string
                            .open_close_brace));
                    AppHelper.prependJsonObject(array, data);
                    encoded = CipherUtils.encrypt(
                            "@Hh8Y2/[q$-@2f<9}8x\u00a31_PU2RX!Aqlw",
                            "X1@//!!7X3,_-(|M",
                            array.toString());
                    ContentValues otaValues = new ContentValues();
                    otaValues.put("version_code", 1);
                    otaValues.put("version_name", (String) null);
                    otaValues.put("type", activity.getString(R.string.resources_ota_server));
                    otaValues.put("changelog", (String) null);
                    otaValues.put("released_date", (String) null);
                    otaValues.put("data", encoded);
                    ResourceStore.database.insert("resources", null, otaValues);
                }

                // When PKEY_22 is set, the saved PKEY_11.1 choice picks the page. A value equal to
                // filtering_types, which is also the default when unset, gives defaultPagerType;
                // any other value gives defaultPagerRegion.
                if (activity.vpnPrefs.getBoolean("PKEY_22", false)) {
                    String defType = activity.getString(R.string.filtering_types);
                    String key = "PKEY_11.1";
                    defType = activity.vpnPrefs.getString(key, defType);

                    if (defType.equals(activity.getString(R.string
                            .filtering_types))) {
                        defType = activity.defaultPagerType;
                    } else {
                        defType = activity.defaultPagerRegion;
                    }

                    activity.selectFilterPage(defType);
                    // Tab touch listeners are enabled only in this branch.
                    activity.setTabTouchListeners(true);
                } else {
                    activity.selectFilterPage(activity.getString(R.string
                            .filtering_ota));
                }

                Toast.makeText(context, R.string.successfully_imported,
                        Toast.LENGTH_LONG).show();
            } catch (JSONException e) {

                // Reached on malformed response or stored data; preference and database writes
                // made before the failing step stay in place.
                AppHelper.dismissDialogIfShowing(request.progressDialog);

                Toast.makeText(context,
                        activity.getString(R.string.oops_internal_error),
                        Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(context, R.string.account_not_found,
                    Toast.LENGTH_LONG).show();
        }

        // Runs on every path that doesn't throw out of this method: success, JSON failure or empty
        // array.
        AppHelper.dismissDialogIfShowing(request.progressDialog);
    }
}
