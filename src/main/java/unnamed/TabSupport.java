/*
 * Asks the package manager for services that handle the custom tabs service action.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

/** Whether an installed browser offers custom tabs. */
public final class TabSupport {
    public static boolean isSupported(Context context) {
        // Flag 0 adds no query filters, so a match from any package counts.
        Intent intent = new Intent("android.support.customtabs.action.CustomTabsService");
        return !context.getPackageManager().queryIntentServices(intent, 0).isEmpty();
    }
}
