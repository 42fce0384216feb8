package unnamed;

import android.content.Context;
import android.util.Log;

/** Object helpers: null-safe equality and reporting of an exception thrown by a task. */
public final class Objects2 {
    private Objects2() {
    }

    public static boolean areEqual(Object a, Object b) {
        // a's equals decides, so an asymmetric equals can give a different answer from areEqual(b,
        // a).
        return a == null ? b == null : a.equals(b);
    }

    public static boolean equal(Object a, Object b) {
        return areEqual(a, b);
    }

    public static void reportException(Context context, Throwable error) {
        // Logs under the package name only; the error is not rethrown.
        Log.e(context.getPackageName(), "Uncaught exception in task", error);
    }
}
