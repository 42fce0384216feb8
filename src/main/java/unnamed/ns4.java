/*
 * Argument checks that return their input unchanged when valid, so a call can wrap an expression
 * inline.
 */
package unnamed;

import android.text.TextUtils;

// Argument checks
public final class ns4 {
    private ns4() {
    }

    public static String g(String value) {
        // TextUtils.isEmpty rejects null as well as zero-length strings.
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }

    public static <T> T j(T value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }
}
