package unnamed;

import android.util.Log;

/** A log tag to write through. */
public final class Logger3 {
    public final String tag;

    public Logger3(String tag) {
        this.tag = tag;
    }

    public void warn(String message) {
        // Always warn level, under this object's tag.
        Log.w(tag, message);
    }
}
