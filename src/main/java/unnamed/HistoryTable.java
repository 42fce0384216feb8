/*
 * Maps a history table to HistoryEntry objects. The static block builds the CREATE TABLE IF NOT
 * EXISTS statement from the column-name constants plus the literal columns c, s, t and p.
 * fromCursor turns one row into an entry. findRecent and findAll query through the database object
 * held by BaseTable, cast to DatabaseProvider, and both use fromCursor to convert rows.
 */
package unnamed;

import android.database.Cursor;

import java.util.LinkedList;
import java.util.Locale;

public final class HistoryTable extends BaseTable {
    public static final String tableName = new String(new byte[]{76, 72});
    public static final String idColumn = new String(new byte[]{105, 100});
    public static final String firstTimeColumn = new String(new byte[]{101, 116});
    public static final String lastTimeColumn = new String(new byte[]{101, 116, 50});
    public static final String textColumnA = new String(new byte[]{108, 97});
    public static final String textColumnB = new String(new byte[]{108, 111});
    public static final String textColumnC = new String(new byte[]{104, 97});
    public static final String textColumnD = new String(new byte[]{118, 97});
    /**
     * The id column is the TEXT primary key, the two time columns are LONG and the rest are TEXT.
     * IF NOT EXISTS lets the statement run again on an existing database without an error.
     */
    public static final String CREATE_TABLE_SQL;

    static {
        StringBuilder builder = StringBuilders.create("CREATE TABLE IF NOT EXISTS ", tableName, " (", idColumn, " TEXT PRIMARY KEY,");
        StringBuilders.appendAll(builder, firstTimeColumn, " LONG,", lastTimeColumn, " LONG,");
        StringBuilders.appendAll(builder, textColumnA, " TEXT,", textColumnB, " TEXT,c TEXT,s TEXT,");
        CREATE_TABLE_SQL = StringBuilders.appendAllAndBuild(builder, textColumnC, " TEXT,", textColumnD, " TEXT,t TEXT,p TEXT)");
    }

    public HistoryTable(Object obj) {
        super(obj);
    }

    /**
     * Looks up each column by name, so the column order of the row does not matter, but the
     * argument order must match the HistoryEntry constructor. The cursor must already sit on a
     * row.
     */
    public static HistoryEntry fromCursor(Cursor cursor) {
        return new HistoryEntry(cursor.getString(cursor.getColumnIndex(idColumn)), cursor.getString(cursor.getColumnIndex("t")), cursor.getLong(cursor.getColumnIndex(firstTimeColumn)), cursor.getLong(cursor.getColumnIndex(lastTimeColumn)), cursor.getString(cursor.getColumnIndex(textColumnA)), cursor.getString(cursor.getColumnIndex(textColumnB)), cursor.getString(cursor.getColumnIndex("c")), cursor.getString(cursor.getColumnIndex("s")), cursor.getString(cursor.getColumnIndex(textColumnC)), cursor.getString(cursor.getColumnIndex(textColumnD)), cursor.getString(cursor.getColumnIndex("p")));
    }

    public final HistoryEntry findRecent(long maxAgeMillis) {
        Locale locale = Locale.ENGLISH;
        long currentTimeMillis = System.currentTimeMillis();
        String lastTime = lastTimeColumn;
        // The cutoff is written into the SQL text instead of being bound. Example: with now at
        // 1,000,000 and maxAgeMillis at 60,000, rows whose last time is above 940,000 are kept.
        String selection = "(" + currentTimeMillis + " - " + lastTime + ") < " + maxAgeMillis;
        DatabaseProvider databaseProvider = (DatabaseProvider) this.database;
        String[] columns = {"*"};
        String orderBy = StringFormatter.concat(lastTime, " DESC");
        // Rows come newest first, so moveToFirst picks the most recent match. Null is returned
        // when nothing matches or the query gives no cursor.
        try (Cursor cursor = databaseProvider.query(false, tableName, columns, selection, null, orderBy, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return fromCursor(cursor);
            }
        }
        return null;
    }

    public final LinkedList findAll() {
        LinkedList linkedList = new LinkedList();
        DatabaseProvider databaseProvider = (DatabaseProvider) this.database;
        String[] columns = {"*"};
        String[] selectionArgs = new String[0];
        try (Cursor cursor = databaseProvider.query(false, tableName, columns, null, selectionArgs, null, null)) {
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    linkedList.add(fromCursor(cursor));
                }
            }
        }
        return linkedList;
    }
}
