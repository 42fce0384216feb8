package unnamed;

import android.util.Log;

/**
 * A request's settings or a component's log, chosen by kind: 15 the subscription-update settings
 * of a purchase flow, 19 a consent request's settings; as a log it has an error and a warning
 * channel. wrap marks a value that goes into a log line.
 */
public final class ConsentInfo {
    /** One log channel. */
    public static final class Channel {
        public final int priority;

        Channel(int priority) {
            this.priority = priority;
        }

        public void log(Object first, Object second, String message) {
            // Every kind logs under the one TAG. Example: log(1, 2, "x") writes "x: 1, 2".
            Log.println(priority, TAG, message + ": " + first + ", " + second);
        }

        public void logArgs(String message, Object... args) {
            // Example: logArgs("m", 1, "a") writes "m: 1 a"; with no args it writes "m:".
            StringBuilder line = new StringBuilder(message).append(':');
            for (Object arg : args) line.append(' ').append(arg);
            Log.println(priority, TAG, line.toString());
        }
    }

    /** A value written into a log line. */
    public static final class Arg {
        public final Object value;

        Arg(Object value) {
            this.value = value;
        }

        @Override
        public String toString() {
            // String.valueOf prints a null value as "null" instead of throwing.
            return String.valueOf(value);
        }
    }

    public static final String TAG = "ConsentInfo";
    public final int kind;
    public final Channel errors = new Channel(Log.ERROR);
    public final Channel warnings = new Channel(Log.WARN);

    public ConsentInfo(int kind) {
        this.kind = kind;
    }

    /**
     * Only wraps; the value becomes text when the line is written.
     */
    public static Object wrap(Object value) {
        return new Arg(value);
    }
}
