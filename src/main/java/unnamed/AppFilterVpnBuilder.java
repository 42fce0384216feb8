package unnamed;

import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.VpnService;

import app.AppHelper;

import net.alrolin.openvpn.OpenVPNService;

import org.json.JSONArray;
import org.json.JSONException;

import xyz.eutvpn.app.R;

/**
 * A VpnService.Builder whose app list is filled in when it is built, picking one of three modes
 * from the service's state.
 */
public final class AppFilterVpnBuilder extends VpnService.Builder {

    public final OpenVPNService vpnService;

    public AppFilterVpnBuilder(OpenVPNService serviceIn) {
        // VpnService.Builder is an inner class of VpnService, so its constructor must be called on
        // the enclosing service instance.
        serviceIn.super();
        vpnService = serviceIn;
        // The branches are mutually exclusive, so a builder only ever gets either an allowed list
        // or a disallowed list; Android refuses to mix both on one builder.
        if (serviceIn.gamingOnly) {
            // The new instance is discarded; only the static ResourceStore.get below is used.
            new ResourceStore(serviceIn);
            try {
                // The stored entry is decrypted into a JSON array, and its key names come from
                // string resources.
                JSONArray jArr = new JSONArray(CipherUtils.decrypt(ResourceStore.get(serviceIn.getString(R.string.resources_gaming_app)).getString(serviceIn.getString(R.string.data))));
                for (int i = 0; i < jArr.length(); i++) {
                    try {
                        // Only listed apps will use the tunnel; every other app bypasses it.
                        addAllowedApplication(jArr.getJSONObject(i).getString(serviceIn.getString(R.string.package_name)));
                    } catch (PackageManager.NameNotFoundException e) {
                        // a gaming app that is not installed is skipped
                        ErrorLog.log(e);
                    }
                }
            } catch (JSONException e) {
                // malformed list: keep the apps added so far
            }
        } else if (serviceIn.vpnPrefs.getBoolean("PKEY_12.1", false)) {
            try {
                new InstalledAppsLoader(serviceIn);
                JSONArray apps = InstalledAppsLoader.load();
                for (int i = 0; i < apps.length(); i++) {
                    // Apps left unchecked in the saved list are kept out of the tunnel; checked
                    // ones go through it.
                    if (!apps.getJSONObject(i).getBoolean("checked")) {
                        try {
                            addDisallowedApplication(apps.getJSONObject(i).getString("package"));
                        } catch (PackageManager.NameNotFoundException e) {
                            // an app uninstalled since it was listed is skipped
                            ErrorLog.log(e);
                        }
                    }
                }
            } catch (JSONException e) {
                // malformed list: keep the apps added so far
            }
        } else {
            new ResourceStore(serviceIn);
            SharedPreferences prf = AppHelper.getPreferences(serviceIn);
            // This defaults to false when the preference was never saved.
            Boolean allowTorrent = prf.getBoolean("allow_torrent", false);

            try {
                JSONArray jArr = new JSONArray(CipherUtils.decrypt(ResourceStore.get("BLOCKED_APP").getString("data")));
                // A missing key or non-object entry raises JSONException, which is caught outside
                // the loop and stops it.
                for (int i = 0; i < jArr.length(); i++) {
                    try {
                        String pkg = jArr.getJSONObject(i).getString("package");
                        Boolean allowOverWrite = jArr.getJSONObject(i).getBoolean("allow_overwrite");
                        // This reduces to "torrent not allowed, or entry not overridable": with
                        // allowTorrent true, an entry whose allow_overwrite is true stays routed,
                        // while one whose allow_overwrite is false is still blocked.
                        if (allowTorrent.equals(false) || (allowTorrent.equals(true) && allowOverWrite.equals(false))) {
                            addDisallowedApplication(pkg);
                        }
                    } catch (PackageManager.NameNotFoundException e) {
                        // skip packages that are not installed
                    }
                }
            } catch (JSONException e) {
                // malformed list: keep the apps added so far
            }

        }
    }
}
