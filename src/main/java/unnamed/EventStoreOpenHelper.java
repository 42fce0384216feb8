/*
 * Creates and versions the SQLite table of upload events, one row per event with its backend name,
 * priority, time, payload bytes and attempt count. SQLiteOpenHelper calls onCreate for a new
 * database and onUpgrade when the constructor's version exceeds the stored one.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** Opens the upload event store: the events waiting to be sent, per transport backend. */
public final class EventStoreOpenHelper extends SQLiteOpenHelper {
    public static final int SCHEMA_VERSION = 1;

    public EventStoreOpenHelper(int schemaVersion, Context context, String name) {
        super(context, name, null, schemaVersion);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL, priority INTEGER, timestamp_ms INTEGER NOT NULL, payload BLOB NOT NULL, num_attempts INTEGER NOT NULL DEFAULT 0)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any upgrade drops the whole table, so events still waiting to be sent are lost before
        // the empty table is recreated.
        db.execSQL("DROP TABLE IF EXISTS events");
        onCreate(db);
    }
}
