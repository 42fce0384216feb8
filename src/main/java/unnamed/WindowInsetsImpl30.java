/*
 * Insets that read the system bar insets by type; a shared compat value wraps the platform's
 * consumed insets.
 */
package unnamed;

import android.view.WindowInsets;

/** Window insets on API 30 to 33, read by inset type. */
public class WindowInsetsImpl30 extends WindowInsetsWithGestures {
    public static final WindowInsetsCompat INSTANCE = new WindowInsetsCompat(WindowInsets.CONSUMED);

    public WindowInsetsImpl30(WindowInsetsCompat host, WindowInsets windowInsets) {
        super(host, windowInsets);
    }

    @Override
    public FieldValue getInsets() {
        // Recomputed on every call, bypassing the holder's cache; the holder's inset() also uses
        // these values.
        return FieldValue.fromPlatform(windowInsets.getInsets(WindowInsets.Type.systemBars()));
    }
}
