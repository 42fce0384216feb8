/*
 * Wraps one Application in a final field set at construction.
 */
package unnamed;

import android.app.Application;

/** Holds the application. */
public final class ApplicationHolder {
    public final Application application;

    public ApplicationHolder(Application application) {
        this.application = application;
    }
}
