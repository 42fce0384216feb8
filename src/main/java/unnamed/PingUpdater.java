package unnamed;

import android.database.sqlite.SQLiteDatabase;

/** Drops the buffered pings that have been sent (event_state 1). */
public final class PingUpdater {
    private PingUpdater() {
    }

    public static void flush(SQLiteDatabase database, PingStore store) {
        // Removes only sent rows; waiting rows (state 0) stay buffered.
        database.delete(PingStore.TABLE, "event_state = ?", new String[]{"1"});
    }
}
