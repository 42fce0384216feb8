package unnamed;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

/**
 * Buffers ad pings that could not be sent, in the offline_buffered_pings table: one row per
 * query id with its URL and state (0 waiting, 1 sent).
 */
public final class PingStore {
    public static final String TABLE = "offline_buffered_pings";

    public final SQLiteDatabase database;

    public PingStore(SQLiteDatabase database) {
        this.database = database;
        // Runs on every construction; IF NOT EXISTS keeps an existing table and its rows.
        database.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE
                + " (gws_query_id TEXT PRIMARY KEY, url TEXT, event_state INTEGER NOT NULL DEFAULT 0)");
    }

    /** Buffers a ping for queryId; url may be null when only the id is known. */
    public void save(String queryId, String url) {
        ContentValues values = new ContentValues();
        values.put("gws_query_id", queryId);
        values.put("url", url);
        values.put("event_state", 0);
        // Replaces on the gws_query_id key: saving an id again overwrites its URL and resets it to
        // waiting.
        database.insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }
}
