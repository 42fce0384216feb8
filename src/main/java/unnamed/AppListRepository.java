package unnamed;

import android.content.Context;
import android.database.Cursor;

/** The stored app filter rows, through AppDatabaseHelper. */
public final class AppListRepository {
    public final Object helper;

    public AppListRepository(Context context) {
        helper = AppDatabaseHelper.get(context);
        new InstalledAppsLoader(context);
    }

    /** Whether a row for this package is stored already. */
    public static boolean contains(String packageName) {
        // Needs InstalledAppsLoader.database to be open.
        try (Cursor c = InstalledAppsLoader.database.rawQuery(
                "SELECT id FROM applications WHERE package = ?", new String[]{packageName})) {
            // The package is bound as an argument, so quotes in it need no escaping.
            return c.getCount() > 0;
        }
    }
}
