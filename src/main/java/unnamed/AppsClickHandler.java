/*
 * Handles two kinds of clicks on the app filter screen. Kind 0 passes the back arrow to the back
 * dispatcher. Any other kind copies the select-all box's state to every row of the table and to
 * the adapter's loaded rows, then refreshes the list and the screen's selection state.
 */
package unnamed;

import android.content.ContentValues;
import android.view.View;

import app.ApplicationActivity;

import org.json.JSONObject;

/**
 * ApplicationActivity's clicks: kind 0 the toolbar's back arrow; kind 1 the select-all box,
 * which allows or blocks every stored app at once.
 */
public final class AppsClickHandler implements View.OnClickListener {
    public final ApplicationActivity activity;
    public final int kind;

    public AppsClickHandler(ApplicationActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 0) {
            activity.getOnBackPressedDispatcher().onBackPressed();
            return;
        }
        // Read after the click has toggled the box, so this is its new state; the update below has
        // no where clause and so changes every row.
        boolean allowAll = activity.chkSelectAll.isChecked();
        ContentValues values = new ContentValues();
        values.put("checked", allowAll);
        InstalledAppsLoader.database.update("applications", values, null, null);
        if (activity.listAdapter != null) {
            for (Object row : activity.listAdapter.apps) {
                if (row instanceof JSONObject) {
                    try {
                        ((JSONObject) row).put("checked", allowAll ? "1" : "0");
                    } catch (org.json.JSONException ignored) {
                    }
                }
            }
            activity.listAdapter.notifyDataSetChanged();
        }
        activity.updateSelectionState();
    }
}
