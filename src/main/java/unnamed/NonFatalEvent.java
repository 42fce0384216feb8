package unnamed;

import java.util.Map;

/** A non-fatal event of a crash-report session: the session, the time in seconds, custom keys. */
public final class NonFatalEvent {
    public final String sessionId;
    /**
     * Seconds, not milliseconds: a time of 1500 ms is stored as 1.
     */
    public final long timestampSeconds;
    public final Map customKeys;

    public NonFatalEvent(String sessionId, long timestampSeconds, Map customKeys) {
        this.sessionId = sessionId;
        this.timestampSeconds = timestampSeconds;
        this.customKeys = customKeys;
    }
}
