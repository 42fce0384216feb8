/*
 * A single SQLiteOpenHelper per process for library.db at schema version 1. Both creation and
 * upgrade run the history table's create statement. The query and insert methods pass straight
 * through to the readable and writable databases. Work items are not kept in SQLite; workDao
 * returns an in-memory DAO held by the same instance. The constructor is private, so getInstance
 * is the only way to get the helper, and it creates it lazily under the class lock.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The library's database, one per process: the history table in SQLite, with query and insert
 * helpers for the tables, and the work items in their in-memory store.
 */
public final class DatabaseProvider extends SQLiteOpenHelper {
    public static final String NAME = "library.db";
    private static DatabaseProvider instance;
    private final WorkDatabaseDao workDao = new WorkDatabaseDao();

    private DatabaseProvider(Context context) {
        super(context, NAME, null, 1);
    }

    public static synchronized DatabaseProvider getInstance(Context context) {
        if (instance == null) {
            // Keeps the application context, so a passed activity is not held by the singleton.
            instance = new DatabaseProvider(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        db.execSQL(HistoryTable.CREATE_TABLE_SQL);
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        onCreate(db);
    }

    public final WorkDatabaseDao workDao() {
        return workDao;
    }

    public final Cursor query(boolean distinct, String table, String[] columns, String selection, String[] selectionArgs, String orderBy, String limit) {
        // Group-by and having are always passed as null.
        return getReadableDatabase().query(distinct, table, columns, selection, selectionArgs, null, null, orderBy, limit);
    }

    public final Cursor queryRows(boolean distinct, String table, String[] columns, String selection, String[] selectionArgs, String orderBy, String limit) {
        return query(distinct, table, columns, selection, selectionArgs, orderBy, limit);
    }

    public final long insertRow(String table, ContentValues values) {
        // SQLiteDatabase.insert returns the new row id, or -1 when the insert fails.
        return getWritableDatabase().insert(table, null, values);
    }
}
