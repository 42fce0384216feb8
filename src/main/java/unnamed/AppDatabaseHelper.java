/*
 * Keeps one SQLiteOpenHelper per process for applications.db, built on the application context so
 * no activity is held; the table is created on first open.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** Opens the app filter's database: table `applications` (name, package, checked, status). */
public final class AppDatabaseHelper extends SQLiteOpenHelper {
    private static AppDatabaseHelper instance;

    private AppDatabaseHelper(Context context) {
        // Schema version 1, with no upgrade steps defined.
        super(context.getApplicationContext(), "applications.db", null, 1);
    }

    public static synchronized AppDatabaseHelper get(Context context) {
        // Synchronized so two first calls cannot build two helpers; the context of any later call
        // is ignored.
        if (instance == null) instance = new AppDatabaseHelper(context);
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE applications (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, "
                + "package TEXT, checked INTEGER, status INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
