/*
 * Maps a Play services connection error code to a fixed English message; the context argument is
 * not read.
 */
package unnamed;

import android.content.Context;

/** Messages for Play services connection error codes. */
public final class ErrorStrings {
    private ErrorStrings() {
    }

    public static String getErrorString(Context context, int errorCode) {
        switch (errorCode) {
            case 1:
                return "Google Play services is missing.";
            case 2:
                return "Google Play services needs to be updated.";
            case 3:
                return "Google Play services is disabled.";
            case 18:
                return "Google Play services is updating.";
            // Any other code, for example 7, yields "Google Play services error 7."
            default:
                return "Google Play services error " + errorCode + ".";
        }
    }
}
