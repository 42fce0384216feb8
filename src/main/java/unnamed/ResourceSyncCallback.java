/*
 * Handles a resource sync reply. On success it replaces each stored resource type in the
 * "resources" table from the JSON, merges stored OTA server entries into the server row, and
 * commits the decrypted remote settings to preferences. As each step completes it posts
 * SyncRunnable stages 4, 5, 6, 7 and 1 on the shared handler at 1000 to 3000 ms, pointing
 * syncState.runnable at the newest stage each time. On a Volley error it sends the user to the
 * maintenance screen or to the fetch-failed path. Both callbacks take their handler, context and
 * activity from the same syncState.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import app.AppHelper;
import app.MainActivity;
import app.MaintenanceActivity;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import xyz.eutvpn.app.R;

public final class ResourceSyncCallback implements SuccessListener, ErrorListener2 {
    /**
     * Shared with every SyncRunnable created here; its handler, activity and runnable are cast to
     * Handler, MainActivity and Runnable, so any other runtime type fails with ClassCastException.
     */
    public final MainScreenHolder syncState;

    @Override
    public void onResponse(Object input) {
        JSONObject response = (JSONObject) input;
        Handler hdlr = (Handler) syncState.handler;
        Context context = syncState.context;
        MainActivity activityRef = (MainActivity) syncState.activity;

        try {
            // Cancels the stage that was pending when the reply arrived, so it cannot fire while
            // the reply is processed.
            hdlr.removeCallbacks((Runnable) syncState.runnable);
            // When FLAG is true nothing is stored: stage 3 is posted on a fresh main-looper
            // handler after 1200 ms and the method returns, leaving syncState.runnable on the
            // runnable just removed. A missing FLAG field goes to the catch.
            boolean mt = response.getBoolean(activityRef.getString(R.string.FLAG));
            if (mt) {
                new Handler(Looper.getMainLooper()).postDelayed(new SyncRunnable(syncState,3), 1200L);
                return;
            }

            SyncRunnable r3 = new SyncRunnable(syncState,4);

            syncState.runnable = r3;
            // This removes the new instance, which is not yet queued, so nothing is dropped; later
            // stages are posted the same way, so all of them stay queued and fire in turn at 1000,
            // 1500, 2000, 2500 and 3000 ms.
            hdlr.removeCallbacks(r3);
            hdlr.postDelayed((Runnable) syncState.runnable, 1000L);

            // Only the first array entry is used; an empty or missing array throws JSONException
            // into the catch, after stage 4 has already been queued.
            JSONObject serverResource = response.getJSONArray(activityRef.getString(R.string.resources_server)).getJSONObject(0);
            // Both types are cleared before any insert; the two rows below carry identical fields
            // and data and differ only in type.
            activityRef.resourceStore.clearType(activityRef.getString(R.string.resources_server));
            activityRef.resourceStore.clearType(activityRef.getString(R.string.resources_raw_server));

            ContentValues rawServerValues = new ContentValues();
            rawServerValues.put("version_code", serverResource.getInt(activityRef.getString(R.string.version_code)));
            rawServerValues.put("version_name", serverResource.getString(activityRef.getString(R.string.version_name)));
            rawServerValues.put("type", activityRef.getString(R.string.resources_raw_server));
            rawServerValues.put("changelog", serverResource.getString(activityRef.getString(R.string.changelog)));
            rawServerValues.put("released_date", serverResource.getString(activityRef.getString(R.string.created_at)));
            rawServerValues.put("data", serverResource.getString(activityRef.getString(R.string.data)));
            activityRef.resourceStore.database.insert("resources", null, rawServerValues);

            ContentValues serverValues = new ContentValues();
            serverValues.put("version_code", serverResource.getInt(activityRef.getString(R.string.version_code)));
            serverValues.put("version_name", serverResource.getString(activityRef.getString(R.string.version_name)));
            serverValues.put("type", activityRef.getString(R.string.resources_server));
            serverValues.put("changelog", serverResource.getString(activityRef.getString(R.string.changelog)));
            serverValues.put("released_date", serverResource.getString(activityRef.getString(R.string.created_at)));
            serverValues.put("data", serverResource.getString(activityRef.getString(R.string.data)));
            activityRef.resourceStore.database.insert("resources", null, serverValues);

            // Merge stored OTA servers into the freshly stored server list, last entry first
            JSONObject dbOtaServer = activityRef.resourceStore.getLatest(activityRef.getString(R.string.resources_ota_server));
            // Skipped when no OTA server row is stored; otherwise its data is decrypted and parsed
            // as a JSON array of entries.
            if (dbOtaServer != null) {
                String decryptedOtaServerData = CipherUtils.decrypt(dbOtaServer.getString(activityRef.getString(R.string.data)));
                JSONArray arrDbOtaServer = new JSONArray(decryptedOtaServerData);
                // Walks the OTA entries from last to first, and each pass re-reads the stored
                // server data, so the entries added by earlier passes accumulate. If
                // prependJsonObject adds at the front, OTA [A, B] over servers [S] gives [B, S] at
                // i = 1 and then [A, B, S] at i = 0.
                for (int i = arrDbOtaServer.length() - 1; i >= 0; i--) {
                    // The row id comes from getFirst while the data comes from getLatest; the
                    // update below targets the getFirst row.
                    JSONObject dbServer = activityRef.resourceStore.getFirst(activityRef.getString(R.string.resources_server));
                    JSONArray jarrDbServerData = new JSONArray(CipherUtils.decrypt(activityRef.resourceStore.getLatest(activityRef.getString(R.string.resources_server)).getString(activityRef.getString(R.string.data))));
                    AppHelper.prependJsonObject(jarrDbServerData, arrDbOtaServer.getJSONObject(i));
                    // The merged list is re-encrypted with RESOURCE_KEY and RESOURCE_IV before
                    // being written back, and the next pass decrypts it again.
                    String nDt = CipherUtils.encrypt(CipherUtils.RESOURCE_KEY, CipherUtils.RESOURCE_IV, jarrDbServerData.toString());
                    ContentValues updatedValues = new ContentValues();
                    updatedValues.put("version_code", serverResource.getInt(activityRef.getString(R.string.version_code)));
                    updatedValues.put("version_name", serverResource.getString(activityRef.getString(R.string.version_name)));
                    updatedValues.put("type", activityRef.getString(R.string.resources_server));
                    updatedValues.put("changelog", serverResource.getString(activityRef.getString(R.string.changelog)));
                    updatedValues.put("released_date", serverResource.getString(activityRef.getString(R.string.created_at)));
                    // The parse and re-stringify turns an id such as "007" into "7"; a non-numeric
                    // id throws NumberFormatException, which the JSONException catch does not
                    // handle.
                    String serverId = String.valueOf(Integer.parseInt(dbServer.getString(activityRef.getString(R.string.id))));
                    updatedValues.put("data", nDt);
                    activityRef.resourceStore.database.update("resources", updatedValues, "id = ?", new String[]{serverId});
                }
            }

            SyncRunnable syncRunnable = new SyncRunnable(syncState,5);

            syncState.runnable = syncRunnable;
            hdlr.removeCallbacks(syncRunnable);
            hdlr.postDelayed((Runnable) syncState.runnable, 1500L);

            // Payload, gaming app and blocked app follow the same pattern: take the first array
            // entry, clear that type, then insert one row.
            JSONObject payloadResource = response.getJSONArray(activityRef.getString(R.string.resources_payload)).getJSONObject(0);

            activityRef.resourceStore.clearType(activityRef.getString(R.string.resources_payload));
            ContentValues payloadValues = new ContentValues();
            payloadValues.put("version_code", payloadResource.getInt(activityRef.getString(R.string.version_code)));
            payloadValues.put("version_name", payloadResource.getString(activityRef.getString(R.string.version_name)));
            payloadValues.put("type", activityRef.getString(R.string.resources_payload));
            payloadValues.put("changelog", payloadResource.getString(activityRef.getString(R.string.changelog)));
            payloadValues.put("released_date", payloadResource.getString(activityRef.getString(R.string.created_at)));
            payloadValues.put("data", payloadResource.getString(activityRef.getString(R.string.data)));
            activityRef.resourceStore.database.insert("resources", null, payloadValues);

            SyncRunnable r6 = new SyncRunnable(syncState,6);

            syncState.runnable = r6;
            hdlr.removeCallbacks((Runnable) syncState.runnable);
            hdlr.postDelayed((Runnable) syncState.runnable, 2000L);

            JSONObject gaming = response.getJSONArray(activityRef.getString(R.string.resources_gaming_app)).getJSONObject(0);

            activityRef.resourceStore.clearType(activityRef.getString(R.string.resources_gaming_app));
            ContentValues gamingValues = new ContentValues();
            gamingValues.put("version_code", gaming.getInt(activityRef.getString(R.string.version_code)));
            gamingValues.put("version_name", gaming.getString(activityRef.getString(R.string.version_name)));
            gamingValues.put("type", activityRef.getString(R.string.resources_gaming_app));
            gamingValues.put("changelog", gaming.getString(activityRef.getString(R.string.changelog)));
            gamingValues.put("released_date", gaming.getString(activityRef.getString(R.string.created_at)));
            gamingValues.put("data", gaming.getString(activityRef.getString(R.string.data)));
            activityRef.resourceStore.database.insert("resources", null, gamingValues);

            JSONObject apps = response.getJSONArray(activityRef.getString(R.string.resources_blocked_app)).getJSONObject(0);
            activityRef.resourceStore.clearType(activityRef.getString(R.string.resources_blocked_app));
            ContentValues appsValues = new ContentValues();
            appsValues.put("version_code", apps.getInt(activityRef.getString(R.string.version_code)));
            appsValues.put("version_name", apps.getString(activityRef.getString(R.string.version_name)));
            appsValues.put("type", activityRef.getString(R.string.resources_blocked_app));
            appsValues.put("changelog", apps.getString(activityRef.getString(R.string.changelog)));
            appsValues.put("released_date", apps.getString(activityRef.getString(R.string.created_at)));
            appsValues.put("data", apps.getString(activityRef.getString(R.string.data)));
            activityRef.resourceStore.database.insert("resources", null, appsValues);

            // Health status is a single object, not an array, and is re-parsed from its text into
            // a separate copy. Its row keeps only version_code and data; name, changelog and date
            // are null.
            JSONObject health = new JSONObject(String.valueOf(response.getJSONObject(activityRef.getString(R.string.resources_server_health_status))));
            activityRef.resourceStore.clearType(activityRef.getString(R.string.resources_server_health_status));
            ContentValues healthValues = new ContentValues();
            healthValues.put("version_code", health.getInt(activityRef.getString(R.string.version_code)));
            healthValues.put("version_name", (String) null);
            healthValues.put("type", activityRef.getString(R.string.resources_server_health_status));
            healthValues.put("changelog", (String) null);
            healthValues.put("released_date", (String) null);
            healthValues.put("data", health.getString(activityRef.getString(R.string.data)));
            activityRef.resourceStore.database.insert("resources", null, healthValues);

            activityRef.resourceStore.clearType(activityRef.getString(R.string.resources_countries));
            ContentValues countriesValues = new ContentValues();
            // The reply gives countries no version, so version_code is fixed at 1 and the whole
            // countries field is stored as text in data.
            countriesValues.put("version_code", 1);
            countriesValues.put("version_name", (String) null);
            countriesValues.put("type", activityRef.getString(R.string.resources_countries));
            countriesValues.put("changelog", (String) null);
            countriesValues.put("released_date", (String) null);
            countriesValues.put("data", response.getString(activityRef.getString(R.string.resources_countries)));
            activityRef.resourceStore.database.insert("resources", null, countriesValues);

            // The remote settings arrive as an encrypted string and are decrypted and parsed
            // before any preference is written.
            JSONObject params = new JSONObject(CipherUtils.decrypt(response.getString(activityRef.getString(R.string.resources_remote_settings))));

            // Every params getter runs before commit, so a missing or mistyped key throws into the
            // catch and commit is never reached. The first key concatenates to "PKEY_1" plus the
            // version name, for example "PKEY_11.2" for version 1.2, and is set to false.
            // vip_credits is stored under PKEY_25.
            activityRef.preferencesEditor.putBoolean('P' + "KEY" + '_' + 1 + AppHelper.getVersionName(context), false)
                    .putString("client_country_code", params.getString("client_country_code"))
                    .putBoolean("crash_guard", params.getBoolean("crash_guard"))
                    .putBoolean("gdpr", params.getBoolean("gdpr"))
                    .putBoolean("map", params.getBoolean("map"))
                    .putBoolean("admob_banner_collapsible", params.getBoolean("admob_banner_collapsible"))
                    .putBoolean("vip_authorized", params.getBoolean("vip_authorized"))

                    .putString("un", params.getString("un"))
                    .putString("pwd", params.getString("pwd"))
                    .putString("vun", params.getString("vun"))
                    .putString("vpwd", params.getString("vpwd"))
                    .putString("private_key", params.getString("private_key"))
                    .putString("secret_expiration", params.getString("secret_expiration"))
                    .putString("pro_expiration", params.getString("pro_expiration"))
                    .putString("vduuid", params.getString("vduuid"))
                    .putString("main_server_ws_host", params.getString("main_server_ws_host"))
                    .putString("temp_server_ws_host", params.getString("temp_server_ws_host"))
                    .putString("default_pager_type", params.getString("default_pager_type"))
                    .putString("default_pager_region", params.getString("default_pager_region"))
                    .putLong("PKEY_25", params.getLong("vip_credits"))
                    .putInt("vip_recaptcha_interval", params.getInt("vip_recaptcha_interval"))
                    .putInt("vip_sync_interval", params.getInt("vip_sync_interval"))
                    .putInt("vip_server", params.getInt("vip_server"))
                    .putInt("pro_server", params.getInt("pro_server"))
                    .commit();

            // Stage 7 fires at 2500 ms and stage 1 at 3000 ms; syncState.runnable ends on stage 1,
            // the last one queued.
            SyncRunnable syncRunnable7 = new SyncRunnable(syncState,7);
            syncState.runnable = syncRunnable7;
            hdlr.removeCallbacks(syncRunnable7);
            hdlr.postDelayed((Runnable) syncState.runnable, 2500L);

            SyncRunnable syncRunnable8 = new SyncRunnable(syncState,1);
            syncState.runnable = syncRunnable8;
            hdlr.removeCallbacks(syncRunnable8);
            hdlr.postDelayed((Runnable) syncState.runnable, 3000L);

        } catch (JSONException e) {
            // getMessage may return null, so the toast falls back to a fixed text.
            String errorMessage = e.getMessage() != null ? e.getMessage() : "Unknown JSON error";
            Toast.makeText(context, "Error: " + errorMessage, Toast.LENGTH_LONG).show();
            // Receives whichever stage syncState.runnable held last, with a null status because no
            // HTTP error occurred.
            MainActivity.showFetchFailed(activityRef, context, hdlr, (Runnable) syncState.runnable,null);
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Context context = syncState.context;
        MainActivity activityRef = (MainActivity) syncState.activity;
        Handler hdlr = (Handler) syncState.handler;
        // Cancels the pending stage before any error handling, so it cannot fire after the
        // failure.
        hdlr.removeCallbacks((Runnable) syncState.runnable);
        // Volley leaves networkResponse null when no HTTP reply came back, such as on a timeout or
        // with no connection.
        NetworkResponse response = error.networkResponse;
        if (response != null) {
            int statusCode = response.statusCode;

            // Server-side failures send the user to the maintenance screen
            if (statusCode == 503 || statusCode == 500) {
                activityRef.startActivity(new Intent(context, MaintenanceActivity.class));
                activityRef.finish();
                return;
            }
        }

        // Other HTTP errors pass their status code, so a 404 gives showFetchFailed(..., 404); with
        // no response the code is null.
        if (response != null) {
            MainActivity.showFetchFailed(activityRef, context, hdlr, (Runnable) syncState.runnable, response.statusCode);
        }
        else {
            MainActivity.showFetchFailed(activityRef, context, hdlr, (Runnable) syncState.runnable,null);
        }

        // The dialog appears only when an HTTP response exists, so a 404 shows the title "Error
        // 404". It cannot be cancelled, so it stays until its button is tapped.
        if (response != null) {
            String errorMsg = error.getMessage() != null ? error.getMessage() : "Unknown error";

            new AlertDialog.Builder(context)
                    .setTitle("Error " + response.statusCode)
                    .setMessage(errorMsg)
                    .setNegativeButton(activityRef.getString(R.string.ok), new DialogClickListener(8))
                    .setCancelable(false)
                    .show();
        }
    }

    /**
     * Only stores the shared state; a null syncState fails on first use in either callback.
     */
    public ResourceSyncCallback(MainScreenHolder syncState) {
        super();
        this.syncState = syncState;
    }
}
