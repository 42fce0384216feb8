package unnamed;

/** An event posted to an EventTarget: a call's result with its tag, tracking ID and event kind. */
public final class EventRunnable {
    /**
     * All four values are fixed when the event is built.
     */
    public final ErrorResult result;
    public final String tag;
    public final String trackingId;
    public final int kind;

    public EventRunnable(ErrorResult result, String tag, String trackingId, int kind) {
        this.result = result;
        this.tag = tag;
        this.trackingId = trackingId;
        this.kind = kind;
    }
}
