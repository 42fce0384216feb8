package unnamed;

import android.text.Editable;
import android.text.SpannableStringBuilder;

/** Editable factory shared by edit texts; the platform's layout change-watcher class is looked up once. */
public final class WatcherRegistry extends Editable.Factory {
    public static final Object lock = new Object();
    /**
     * volatile, so once published the instance is seen fully built by every thread.
     */
    public static volatile WatcherRegistry instance;
    public static Class<?> changeWatcherClass;

    @Override
    public Editable newEditable(CharSequence source) {
        // Each call wraps source in a new SpannableStringBuilder, so edits never reach the source.
        return new SpannableStringBuilder(source);
    }
}
