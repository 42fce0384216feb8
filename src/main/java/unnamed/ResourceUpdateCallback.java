/*
 * Receives the JSON reply to an update check. When the reply's version_code is higher than that of
 * the stored entry of the requested type, it replaces that entry in resourcesStore and reports
 * SUCCESS; otherwise it reports NEED_APP_UPDATE, NO_UPDATES_AVAILABLE or HOST_ERROR. For the
 * SERVER type it also stores the data under RAW_SERVER. When an OTA server entry exists, it
 * decrypts that list and merges each item into the stored server list, re-encrypting and syncing
 * after every item. One instance handles both the success and the error path of one request.
 */
package unnamed;

import app.AppHelper;
import app.ResourcesActivity;

import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import xyz.eutvpn.app.R;

/**
 * Handles the reply to an update check: request.activity carries the resource type, and request.extra
 * carries the ResourcesActivity that reports the result.
 */
public final class ResourceUpdateCallback implements ResponseListener, ErrorListener2 {
    public final UpdateCheckTask request;

    public ResourceUpdateCallback(UpdateCheckTask req) {
        request = req;
    }

    @Override
    public void onErrorResponse(VolleyError err) {
        // A network failure is reported the same way as a malformed reply.
        ResourcesActivity.showUpdateResult((ResourcesActivity) request.extra, "HOST_ERROR", (String) request.activity);
    }

    @Override
    public void onResponse(Object res) {
        JSONObject response = (JSONObject) res;
        String resourceType = (String) request.activity;
        ResourcesActivity resourcesActivity = (ResourcesActivity) request.extra;

        // A null or empty object means the host had nothing for this app, so the user is told to
        // update the app rather than the resource.
        if (response == null || response.length() <= 0) {
            ResourcesActivity.showUpdateResult(resourcesActivity, "NEED_APP_UPDATE", resourceType);
            return;
        }

        try {
            JSONObject currentResource = resourcesActivity.resourcesStore.getCurrent(resourceType);
            // Only the first element of the array under the type's key is used; a missing key or
            // an empty array throws JSONException and ends in HOST_ERROR.
            JSONObject newResource = response.getJSONArray(resourceType).getJSONObject(0);

            int newVersionCode = newResource.getInt("version_code");
            int currentVersionCode = currentResource.getInt("version_code");

            // Only a strictly higher code counts, so new 5 against stored 5 reports
            // NO_UPDATES_AVAILABLE and leaves the store untouched.
            if (newVersionCode > currentVersionCode) {
                String newVersionName = newResource.getString("version_name");
                String newChangelog = newResource.getString("changelog");
                String newCreatedAt = newResource.getString("created_at");
                String newData = newResource.getString("data");

                // Replace the stored entry of this type
                resourcesActivity.resourcesStore.deleteByType(resourceType);
                resourcesActivity.resourcesStore.add(newVersionCode, newVersionName, resourceType, newChangelog, newCreatedAt, newData);

                // For SERVER, also store the new data as RAW_SERVER, then merge the OTA server entries into the stored SERVER list
                if (resourceType.equals("SERVER")) {
                    // Replace the stored RAW_SERVER entry
                    resourcesActivity.resourcesStore.deleteByType("RAW_SERVER");
                    resourcesActivity.resourcesStore.add(newVersionCode, newVersionName, "RAW_SERVER", newChangelog, newCreatedAt, newData);

                    // Sync server
                    // Read the stored OTA server list
                    JSONObject newServerRaw = resourcesActivity.resourcesStore.getByName(resourcesActivity.getString(R.string.resources_ota_server));
                    // Without a stored OTA entry the merge is skipped, but the result is still
                    // SUCCESS.
                    if (newServerRaw != null) {
                        String newServerRawDecrypted = CipherUtils.decrypt(newServerRaw.getString(resourcesActivity.getString(R.string.data)));
                        JSONArray newRawArray = new JSONArray(newServerRawDecrypted);

                        // Walking from the last index down means that, if prependJsonObject puts
                        // its object first, raw [A, B] added to stored [X] ends as [A, B, X],
                        // keeping the raw order at the front.
                        for (int i = newRawArray.length() - 1; i >= 0; i--) {
                            JSONObject currentServer = resourcesActivity.resourcesStore.getCurrent(resourcesActivity.getString(R.string.resources_server));
                            // The stored server list is re-read and decrypted on every pass, so
                            // each pass builds on what the previous sync wrote rather than on a
                            // copy taken before the loop.
                            String currentServerDecrypted = CipherUtils.decrypt(resourcesActivity.resourcesStore.getByName(resourcesActivity.getString(R.string.resources_server)).getString(resourcesActivity.getString(R.string.data)));
                            JSONArray currentDataArray = new JSONArray(currentServerDecrypted);
                            AppHelper.prependJsonObject(currentDataArray, newRawArray.getJSONObject(i));
                            String postData = CipherUtils.encrypt(CipherUtils.RESOURCE_KEY, CipherUtils.RESOURCE_IV, currentDataArray.toString());

                            // Writes the merged, encrypted list with the new resource's version
                            // fields, keyed by the stored SERVER entry's id. A non-numeric id
                            // throws NumberFormatException, which the JSONException handler below
                            // does not catch.
                            resourcesActivity.resourcesStore.sync(newResource.getInt(resourcesActivity.getString(R.string.version_code)), newResource.getString(resourcesActivity.getString(R.string.version_name)), resourcesActivity.getString(R.string.resources_server), newResource.getString(resourcesActivity.getString(R.string.changelog)), newResource.getString(resourcesActivity.getString(R.string.created_at)), postData, Integer.parseInt(currentServer.getString(resourcesActivity.getString(R.string.id))));
                        }
                    }
                }

                ResourcesActivity.showUpdateResult(resourcesActivity, "SUCCESS", resourceType);
            } else {
                ResourcesActivity.showUpdateResult(resourcesActivity, "NO_UPDATES_AVAILABLE", resourceType);
            }
        } catch (JSONException e) {
            // Store changes made before the failing read are kept, so HOST_ERROR does not mean the
            // store is unchanged.
            ResourcesActivity.showUpdateResult(resourcesActivity, "HOST_ERROR", resourceType);
        }
    }
}
