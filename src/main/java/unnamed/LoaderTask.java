/*
 * A background thread reads one encrypted JSON list from ResourceStore, decrypts it and parses it
 * into row objects. It then hands the rows to the activity on the UI thread, where an adapter is
 * built and the progress bar is swapped for the content. Kind 2 reads the SERVER entry; any other
 * kind reads GAMING_APP.
 */
package unnamed;

import android.view.View;

import app.FavoriteActivity;
import app.GamingAppsActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads a list screen off the main thread: kind 2 the stored servers of FavoriteActivity, where
 * each row's heart marks and toggles it as a favorite, kind 3 the supported gaming apps of
 * GamingAppsActivity. The list is then shown on the main thread.
 */
public final class LoaderTask extends Thread {
    public final Object activity;
    public final Object context;
    public final int kind;

    public LoaderTask(Object activity, Object context, int kind) {
        this.activity = activity;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        ArrayList<Object> rows = new ArrayList<>();
        // A JSON error stops parsing but not the task: the rows read before it are still shown,
        // for example 3 of 5 if the fourth object is malformed.
        try {
            if (kind == 2) {
                new ResourceStore((FavoriteActivity) activity);
                JSONObject servers = ResourceStore.get("SERVER");
                // A missing entry leaves rows empty, so an empty list is still shown.
                if (servers != null) {
                    JSONArray all = new JSONArray(CipherUtils.decrypt(servers.getString("data")));
                    for (int i = 0; i < all.length(); i++) rows.add(all.getJSONObject(i));
                }
            } else {
                new ResourceStore((GamingAppsActivity) activity);
                JSONObject apps = ResourceStore.get("GAMING_APP");
                if (apps != null) {
                    JSONArray all = new JSONArray(CipherUtils.decrypt(apps.getString("data")));
                    for (int i = 0; i < all.length(); i++) rows.add(all.getJSONObject(i));
                }
            }
        } catch (JSONException ignored) {
        }
        ((android.app.Activity) activity).runOnUiThread(() -> show(rows));
    }

    /**
     * Runs on the UI thread through runOnUiThread, since it touches views. The activity's class
     * must match kind, or the cast throws.
     */
    private void show(ArrayList<Object> rows) {
        if (kind == 2) {
            FavoriteActivity screen = (FavoriteActivity) activity;
            screen.favoritesHelper = new ServerListAdapter2(screen, rows);
            screen.serverList.setAdapter(screen.favoritesHelper);
            screen.progressBar.setVisibility(View.GONE);
            screen.mainContent.setVisibility(View.VISIBLE);
        } else {
            GamingAppsActivity screen = (GamingAppsActivity) activity;
            // The same rows list is shared with the adapter, not copied.
            screen.gamingApps = rows;
            screen.appsAdapter = new GamingAppsAdapter(screen, rows);
            screen.gamingAppsList.setAdapter(screen.appsAdapter);
            screen.progressBar.setVisibility(View.GONE);
            screen.mainContent.setVisibility(View.VISIBLE);
        }
    }
}
