/*
 * Platform-backed insets whose behaviour is all inherited unchanged from the wrapping holder.
 */
package unnamed;

import android.view.WindowInsets;

/** Window insets on API 21 to 27. */
public class WindowInsetsImpl21 extends WindowInsetsHolder {
    public WindowInsetsImpl21(WindowInsetsCompat host, WindowInsets windowInsets) {
        super(host, windowInsets);
    }
}
