package unnamed;

import android.util.Log;

// Log of the measurement runtime; v writes warnings
public final class vt4 {
    public final Level v = new Level(Log.WARN);

    // Writes messages at one log level
    public static final class Level {
        private final int priority;

        Level(int priority) {
            this.priority = priority;
        }

        public void e(String message) {
            // Every message goes out under the tag "FA" at this level's priority; v uses WARN.
            Log.println(priority, "FA", message);
        }

        public void f(Object value, String message) {
            Log.println(priority, "FA", message + ": " + value);
        }
    }
}
