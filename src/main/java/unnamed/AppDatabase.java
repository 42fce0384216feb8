/*
 * Dumps every row of the applications table, read through InstalledAppsLoader's open database, as
 * a JSON array of objects keyed by column name.
 */
package unnamed;

import android.database.Cursor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Reads the "applications" table (kept by InstalledAppsLoader) as JSON rows. */
public final class AppDatabase {
    private AppDatabase() {
    }

    public static JSONArray getApplications() throws JSONException {
        JSONArray rows = new JSONArray();
        try (Cursor cursor = InstalledAppsLoader.database.rawQuery("SELECT * FROM applications", null)) {
            while (cursor.moveToNext()) {
                JSONObject row = new JSONObject();
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    // Every value is read as a string, so integer columns such as checked come
                    // back as text like "1".
                    row.put(cursor.getColumnName(i), cursor.getString(i));
                }
                rows.put(row);
            }
        }
        return rows;
    }
}
