package unnamed;

/** What one load event reports, passed on unchanged to listeners. */
public final class EventInfo {
    /**
     * Holds any object; null is not rejected.
     */
    public final Object data;

    public EventInfo(Object data) {
        this.data = data;
    }
}
