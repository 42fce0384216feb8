package unnamed;

import android.graphics.Typeface;

/** Told when a requested typeface has loaded. */
public interface TypefaceCallback {
    void onTypefaceLoaded(Typeface typeface);

    /**
     * Forwards unchanged, so overriding onTypefaceLoaded alone is enough.
     */
    default void deliver(Typeface typeface) {
        onTypefaceLoaded(typeface);
    }
}
