/*
 * Adds only its own shared compat value over the platform's consumed insets; all reading is
 * inherited.
 */
package unnamed;

import android.view.WindowInsets;

/** Window insets on API 34 and later. */
public class WindowInsetsImpl34 extends WindowInsetsImpl30 {
    public static final WindowInsetsCompat INSTANCE = new WindowInsetsCompat(WindowInsets.CONSUMED);

    public WindowInsetsImpl34(WindowInsetsCompat host, WindowInsets windowInsets) {
        super(host, windowInsets);
    }
}
