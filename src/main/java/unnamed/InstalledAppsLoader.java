package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.appcompat.widget.SearchView;

import app.ApplicationActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app filter's rows. Made with a Context, it opens the `applications` table (database,
 * getApplicationCount, load). getInstance() is the process-wide holder of the VPN session's
 * TrafficCounter. Made with kind 4 and an ApplicationActivity, it is that screen's search box
 * listener, narrowing the list to the apps whose name contains the query. Other kinds only carry
 * their target.
 */
public final class InstalledAppsLoader implements SearchView.OnQueryTextListener {
    public static SQLiteDatabase database;
    private static InstalledAppsLoader instance;

    public final int kind;
    public final Object target;
    public final TrafficCounter counter = new TrafficCounter();
    public final Object trafficCounter = counter;
    private List<Object> allRows;

    public InstalledAppsLoader(Context context) {
        // Kind 0 with the context as target; the database is opened at most once per process.
        this(0, context);
        // Class lock, so two loaders made at the same time do not both open the database.
        synchronized (InstalledAppsLoader.class) {
            if (database == null) database = AppDatabaseHelper.get(context).getWritableDatabase();
        }
    }

    public InstalledAppsLoader(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public static synchronized InstalledAppsLoader getInstance() {
        // Made lazily with no target; synchronized, so every caller gets the same instance.
        if (instance == null) instance = new InstalledAppsLoader(0, null);
        return instance;
    }

    /** Number of stored installed apps (status 1). */
    public static int getApplicationCount() {
        // A loader must have been made with a Context first, or database is still null.
        try (Cursor c = database.rawQuery("SELECT id FROM applications WHERE status = '1'", null)) {
            return c.getCount();
        }
    }

    /** Every stored row as {id, name, package, checked, status}. */
    public static JSONArray load() throws JSONException {
        JSONArray rows = new JSONArray();
        try (Cursor c = database.rawQuery("SELECT id, name, package, checked, status FROM applications", null)) {
            while (c.moveToNext()) {
                // checked and status are stored as ints; 1 becomes true, any other value false.
                rows.put(new JSONObject().put("id", c.getInt(0)).put("name", c.getString(1))
                        .put("package", c.getString(2)).put("checked", c.getInt(3) == 1)
                        .put("status", c.getInt(4) == 1));
            }
        }
        return rows;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Submitting filters the same way as typing.
        return onQueryTextChange(query);
    }

    @Override
    public boolean onQueryTextChange(String query) {
        // Other kinds leave the search unhandled.
        if (kind != 4) return false;
        AppsAdapter adapter = ((ApplicationActivity) target).listAdapter;
        if (adapter == null) return false;
        // The full list is copied on the first query and kept; every later filter starts from it,
        // so narrowing and then widening brings rows back.
        if (allRows == null) allRows = new ArrayList<>(adapter.apps);
        // A null query matches every row; Locale.ROOT keeps case folding the same whatever the
        // device locale.
        String q = query == null ? "" : query.toLowerCase(Locale.ROOT);
        adapter.apps.clear();
        for (Object row : allRows) {
            // Rows that are not JSON objects are matched on their string form.
            String name = row instanceof JSONObject ? ((JSONObject) row).optString("name") : String.valueOf(row);
            // An empty query is contained in every name, so all rows come back.
            if (name.toLowerCase(Locale.ROOT).contains(q)) adapter.apps.add(row);
        }
        // The adapter's list was changed in place, so it must be told to redraw.
        adapter.notifyDataSetChanged();
        return true;
    }
}
