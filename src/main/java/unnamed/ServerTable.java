/*
 * Maps server entries to and from rows of a SQLite table whose CREATE statement is built once, in
 * the static initializer, from the name constants. insert stores an entry under a newly generated
 * random UUID and writes that key back onto the entry. fromCursor rebuilds an entry from the
 * cursor's current row. exists checks for a row matching two column values, and getAll reads every
 * row into a list. All database access goes through the provider object held by the base class.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.LinkedList;
import java.util.UUID;

public final class ServerTable extends CellInfoEntry {
    /**
     * These names are shared by the CREATE statement, insert, fromCursor and exists; if they drift
     * apart, lookups by column name fail.
     */
    public static final String r;
    public static final String s;
    public static final String t;
    public static final String u;
    public static final String v;
    public static final String w;
    public static final String x;
    public static final String y;
    public static final String z;
    public static final String A;
    public static final String B;
    public static final String C;
    public static final String D;
    /**
     * The full CREATE TABLE IF NOT EXISTS statement, assembled from the other constants in the
     * static block below.
     */
    public static final String E;

    static {
        r = new String(new byte[]{});
        s = new String(new byte[]{105, 100});
        t = new String(new byte[]{101, 116});
        u = new String(new byte[]{115, 104});
        v = new String(new byte[]{98, 104});
        w = new String(new byte[]{115, 120});
        x = new String(new byte[]{99, 102});
        y = new String(new byte[]{99, 115});
        z = new String(new byte[]{108, 97});
        A = new String(new byte[]{108, 111});
        B = new String(new byte[]{115, 100});
        C = new String(new byte[]{104, 97});
        D = new String(new byte[]{118, 97});
        // The column s is declared as the TEXT primary key, which insert fills with a fresh UUID.
        StringBuilder o = StringFormatter.startBuilder("CREATE TABLE IF NOT EXISTS ", r, " (", s, " TEXT PRIMARY KEY,");
        StringFormatter.appendAll(o, t, " LONG,s TEXT,", u, " TEXT,b TEXT,");
        StringFormatter.appendAll(o, v, " TEXT,r TEXT,f TEXT,", w, " TEXT,");
        StringFormatter.appendAll(o, x, " TEXT,", y, " TEXT,");
        StringFormatter.appendAll(o, z, " TEXT,", A, " TEXT,c TEXT,");
        StringFormatter.appendAll(o, B, " TEXT,", C, " TEXT,");
        E = StringFormatter.appendAndBuild(o, D, " TEXT,t TEXT,p TEXT)");
    }

    public ServerTable(Object object) {
        super(object);
    }

    /**
     * Reads columns by name, so their physical order in the table does not matter. The cursor must
     * already sit on a row, and the argument order must match ServerEntry2's constructor; column t
     * is read as a long.
     */
    public static ServerEntry2 fromCursor(Cursor cursor) {
        return new ServerEntry2(
                cursor.getString(cursor.getColumnIndex(s)),
                cursor.getLong(cursor.getColumnIndex(t)),
                cursor.getString(cursor.getColumnIndex("")),
                cursor.getString(cursor.getColumnIndex(u)),
                cursor.getString(cursor.getColumnIndex("")),
                cursor.getString(cursor.getColumnIndex(v)),
                cursor.getString(cursor.getColumnIndex("")),
                cursor.getString(cursor.getColumnIndex("")),
                cursor.getString(cursor.getColumnIndex(x)),
                cursor.getString(cursor.getColumnIndex(w)),
                cursor.getString(cursor.getColumnIndex(y)),
                cursor.getString(cursor.getColumnIndex("")),
                cursor.getString(cursor.getColumnIndex("")),
                cursor.getString(cursor.getColumnIndex(B)),
                cursor.getString(cursor.getColumnIndex(C)),
                cursor.getString(cursor.getColumnIndex(D)),
                cursor.getString(cursor.getColumnIndex(z)),
                cursor.getString(cursor.getColumnIndex(A)),
                cursor.getString(cursor.getColumnIndex(""))
        );
    }

    public final void insert(ServerEntry2 server) {
        ContentValues values = new ContentValues();
        // Any key already on the entry is ignored. A random UUID is always used, so inserting the
        // same entry twice creates two rows.
        String serverId = UUID.randomUUID().toString();

        values.put(s, serverId);
        values.put(t, server.b);
        values.put("", server.c);
        values.put(u, server.d);
        values.put("", server.e);
        values.put(v, server.f);
        values.put("", server.g);
        values.put("", server.h);
        values.put(x, server.i);

        values.put(w, server.j);
        values.put(y, server.k);
        values.put(z, server.q);
        values.put(A, server.r);
        values.put("", server.m);
        values.put(B, server.n);
        values.put(C, server.o);
        values.put(D, server.p);
        values.put("", server.l);
        values.put("", server.s);

        ((DatabaseProvider) this.database).insertRow(r, values);
        // The new key is copied onto the entry only after insertRow returns, so a throwing insert
        // leaves the entry's old key in place.
        server.a = serverId;
    }

    /**
     * The parameter s hides the static column-name field s inside this method. Both arguments pass
     * through String.valueOf, so a null argument is bound as the text "null".
     */
    public final boolean exists(String s, String field) {
        DatabaseProvider provider = (DatabaseProvider) this.database;

        String query = u + " = ? AND " + v + " = ?";
        String[] selectionArgs = {String.valueOf(s), String.valueOf(field)};

        SQLiteDatabase readableDB = provider.getReadableDatabase();
        // Selecting the constant 1 avoids reading row data; the answer is true when at least one
        // row matches both columns.
        String[] columns = {"1"};

        // Try-with-resources closes the cursor even when returning early from inside the loop.
        try (Cursor cursor = readableDB.query(ServerTable.r, columns, query, selectionArgs, null, null, null)) {
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Never returns null: a null cursor or an empty table gives an empty list, and rows appear in
     * the order the query returns them.
     */
    public final LinkedList getAll() {
        LinkedList selectedRows = new LinkedList();

        DatabaseProvider provider = (DatabaseProvider) this.database;
        String[] columns = {"*"};
        String[] emptyArgs = new String[0];

        try (Cursor cursor = provider.queryRows(false, ServerTable.r, columns, null, emptyArgs, null, null)) {
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    ServerEntry2 row = fromCursor(cursor);
                    selectedRows.add(row);
                }
            }
        }
        return selectedRows;
    }
}
