/*
 * Keeps one process-wide database handle, opened by the first constructor call, and maps typed
 * rows to and from JSON. Every read goes through query, which picks the newest or oldest row of a
 * type by id, and every delete goes through clear. Writes either insert a new row or overwrite one
 * by id. The static methods rely on a ResourceStore having been constructed first, because
 * database starts null.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import net.zetetic.database.sqlcipher.SQLiteDatabase;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's resource database: table `resources`, one row per stored resource version (server,
 * raw server, OTA server, payload, gaming and blocked apps, health status, countries, filtered
 * lists), keyed by type. A row is read as a JSONObject of its columns; a missing type reads as
 * null. The many read and delete names are the ones the callers use.
 */
public final class ResourceStore {
    /**
     * Null until the first constructor call, so a static call made earlier throws
     * NullPointerException.
     */
    public static SQLiteDatabase database;

    /**
     * Columns copied into each returned JSONObject: id and version_code as ints, the rest as
     * strings.
     */
    private static final String[] COLUMNS =
            {"id", "version_code", "version_name", "type", "changelog", "released_date", "data"};

    public ResourceStore(Context context) {
        open(context);
    }

    /**
     * The lock and the null check make the open happen once per process; later constructors reuse
     * the handle even when given another context.
     */
    private static synchronized void open(Context context) {
        if (database != null) return;
        // Built on the application context, not the one passed in. Version 1 with an empty
        // onUpgrade means the schema is created once and never altered.
        SQLiteOpenHelper helper = new SQLiteOpenHelper(context.getApplicationContext(), "resources.db", null, 1) {
            @Override
            public void onCreate(android.database.sqlite.SQLiteDatabase db) {
                db.execSQL("CREATE TABLE resources (id INTEGER PRIMARY KEY AUTOINCREMENT, "
                        + "version_code INTEGER, version_name TEXT, type TEXT, changelog TEXT, "
                        + "released_date TEXT, data TEXT)");
            }

            @Override
            public void onUpgrade(android.database.sqlite.SQLiteDatabase db, int from, int to) {
            }
        };
        // getWritableDatabase creates the file and runs onCreate on first use, before the handle
        // is wrapped.
        database = new SQLiteDatabase(helper.getWritableDatabase());
    }

    /** The newest (latest = true) or oldest row of a type, or null when there is none. */
    public static JSONObject query(String type, boolean latest) {
        // Only the sort direction is spliced into the SQL, from the boolean; type is bound as a
        // parameter. AUTOINCREMENT ids only grow, so if a type has rows 3 and 7, latest returns 7
        // and otherwise 3.
        try (Cursor c = database.rawQuery("SELECT * FROM resources WHERE type = ? ORDER BY id "
                + (latest ? "DESC" : "ASC") + " LIMIT 1", new String[]{type})) {
            if (!c.moveToFirst()) return null;
            JSONObject row = new JSONObject();
            for (String column : COLUMNS) {
                int i = c.getColumnIndex(column);
                // Absent or NULL columns are left out of the JSON rather than stored as null, so
                // callers must test with has or opt.
                if (i < 0 || c.isNull(i)) continue;
                if (column.equals("id") || column.equals("version_code")) row.put(column, c.getInt(i));
                else row.put(column, c.getString(i));
            }
            return row;
        } catch (JSONException e) {
            // A JSON error yields null, the same as a missing row.
            return null;
        }
    }

    public static JSONObject getLatest(String type) {
        return query(type, true);
    }

    public static JSONObject getFirst(String type) {
        return query(type, false);
    }

    public static JSONObject getObject(String type) {
        return getLatest(type);
    }

    public static JSONObject getJson(String type) {
        return getLatest(type);
    }

    public static JSONObject get(String type) {
        return getLatest(type);
    }

    public static JSONObject getResource(String type) {
        return getLatest(type);
    }

    public static JSONObject getLocalResources(String type) {
        return getLatest(type);
    }

    public static JSONObject getJSONObjectDataResource(String type) {
        return getLatest(type);
    }

    public static JSONObject getServerInfo(String type) {
        return getLatest(type);
    }

    public static JSONObject getCurrent(String type) {
        return getLatest(type);
    }

    public static JSONObject getByName(String type) {
        return getLatest(type);
    }

    public static JSONObject readJson(String type) {
        return getLatest(type);
    }

    public static JSONObject readRawJson(String type) {
        return getLatest(type);
    }

    public static JSONObject loadRawJson(String type) {
        return getLatest(type);
    }

    /** Deletes every row of a type. */
    public static void clear(String type) {
        // Removes every version of the type at once, not only the newest.
        database.delete("resources", "type = ?", new String[]{type});
    }

    public static void clearType(String type) {
        clear(type);
    }

    public static void delete(String type) {
        clear(type);
    }

    public static void deleteByType(String type) {
        clear(type);
    }

    public static void deleteResource(String type) {
        clear(type);
    }

    /**
     * Returns the new row id, or -1 if the insert fails. Rows of one type accumulate, and reads
     * pick the highest id.
     */
    public static long add(int versionCode, String versionName, String type, String changelog,
                           String releasedDate, String data) {
        return database.insert("resources", null,
                values(versionCode, versionName, type, changelog, releasedDate, data));
    }

    /** Overwrites the row with the given id. */
    public static int sync(int versionCode, String versionName, String type, String changelog,
                           String releasedDate, String data, int id) {
        // Returns the number of rows changed, which is 0 when no row has that id. The type column
        // is rewritten too, so a row can move to another type.
        return database.update("resources",
                values(versionCode, versionName, type, changelog, releasedDate, data),
                "id = ?", new String[]{String.valueOf(id)});
    }

    /**
     * id is never put, so AUTOINCREMENT assigns it on insert and it stays unchanged on update.
     */
    private static ContentValues values(int versionCode, String versionName, String type,
                                        String changelog, String releasedDate, String data) {
        ContentValues values = new ContentValues();
        values.put("version_code", versionCode);
        values.put("version_name", versionName);
        values.put("type", type);
        values.put("changelog", changelog);
        values.put("released_date", releasedDate);
        values.put("data", data);
        return values;
    }
}
