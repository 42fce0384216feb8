package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/** A key of the crypto library (its id requirement and parameters); also makes completed tasks and timestamps. */
public abstract class ConfigSource {
    /** The id a key must have, or null when any id will do. */
    public abstract Integer getKeyId();

    public abstract KeyParametersBase createKeyData();

    /** A task already completed with the value. */
    public static PendingTask completed(Object value) {
        // The result is set before the task is handed out.
        PendingTask task = new PendingTask();
        task.setResult(value);
        return task;
    }

    /** The time as an ISO 8601 timestamp in UTC. */
    public static String toTimestamp(long millis) {
        // A new format on each call, since SimpleDateFormat is not thread-safe; Locale.US keeps
        // digits ASCII. Example: 0 gives 1970-01-01T00:00:00.000Z.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }
}
