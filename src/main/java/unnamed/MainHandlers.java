/*
 * Re-exports Handlers.MAIN as a static field named main.
 */
package unnamed;

import android.os.Handler;

/** The main-thread handler. */
public final class MainHandlers {
    public static final Handler main = Handlers.MAIN;

    private MainHandlers() {
    }
}
