/*
 * Backs a list of check boxes, one per app row held as a JSONObject of string columns. getView
 * rebuilds a recycled box's state from its row, and a toggle writes the row's checked flag into
 * both the JSONObject and the applications table. It then counts the stored rows that are
 * installed and checked, and uses that count to update the select-all box and its label.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The installed apps list of the app filter: one check box per app row of the "applications"
 * table; ticking one stores it and keeps the select-all box and its count in step.
 */
public final class AppsAdapter extends BaseAdapter {
    public final Context context;
    public final List<Object> apps;
    public final CheckBox selectAll;
    public final TextView selectAllText;

    public AppsAdapter(Context context, List apps, CheckBox selectAll, TextView selectAllText) {
        this.context = context;
        this.apps = apps;
        this.selectAll = selectAll;
        this.selectAllText = selectAllText;
    }

    @Override
    public int getCount() {
        return apps.size();
    }

    @Override
    public Object getItem(int position) {
        return apps.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the row's id column; a row without a usable id falls back to its position.
        return ((JSONObject) apps.get(position)).optLong("id", position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CheckBox box = convertView instanceof CheckBox ? (CheckBox) convertView : new CheckBox(context);
        JSONObject app = (JSONObject) apps.get(position);
        // Cleared before setChecked, or a recycled box's old listener would write this state into
        // the row it showed before.
        box.setOnCheckedChangeListener(null);
        box.setText(app.optString("name", app.optString("package")));
        box.setChecked(isChecked(app));
        // Rows stay disabled while the select-all box is disabled.
        box.setEnabled(selectAll == null || selectAll.isEnabled());
        box.setOnCheckedChangeListener((button, checked) -> setChecked(app, checked));
        return box;
    }

    private static boolean isChecked(JSONObject app) {
        String value = app.optString("checked");
        // Accepts "1", or "true" in any case; anything else, a missing column included, reads as
        // unchecked.
        return value.equals("1") || value.equalsIgnoreCase("true");
    }

    private void setChecked(JSONObject app, boolean checked) {
        try {
            app.put("checked", checked ? "1" : "0");
        } catch (JSONException e) {
            // A failed put leaves the database untouched.
            return;
        }
        ContentValues values = new ContentValues();
        values.put("checked", checked);
        InstalledAppsLoader.database.update("applications", values, "id = ?", new String[] {String.valueOf(app.optInt("id"))});
        // The select-all box and its label count the allowed installed apps, as the screen does.
        try (Cursor c = InstalledAppsLoader.database.rawQuery(
                "SELECT id FROM applications WHERE status = '1' AND checked = '1'", null)) {
            int installed = InstalledAppsLoader.getApplicationCount();
            // Ticked once the checked installed rows reach the installed count, for example 5 of
            // 5; the label then reads "5/5 selected".
            if (selectAll != null) selectAll.setChecked(c.getCount() >= installed);
            if (selectAllText != null) selectAllText.setText(c.getCount() + "/" + installed + " selected");
        }
    }
}
