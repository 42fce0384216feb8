/*
 * Creates and versions the SQLite file that holds favourite server rows. SQLiteOpenHelper calls
 * onCreate on first open and onUpgrade when the version given below rises.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** Opens the favourite servers database: table favorites(item, status), status 1 = favourite. */
public final class DbHelper extends SQLiteOpenHelper {
    public DbHelper(Context context) {
        super(context, "favorites.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // UNIQUE on item means a plain insert of an item already stored is rejected.
        db.execSQL("CREATE TABLE favorites (id INTEGER PRIMARY KEY AUTOINCREMENT, item TEXT UNIQUE, status INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any upgrade discards every stored favourite before the table is made again.
        db.execSQL("DROP TABLE IF EXISTS favorites");
        onCreate(db);
    }
}
