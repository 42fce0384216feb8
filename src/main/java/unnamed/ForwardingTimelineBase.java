package unnamed;

/** Base of the timelines that swap placeholder ids; forwards like ForwardingTimeline. */
public abstract class ForwardingTimelineBase extends ForwardingTimeline {
    /**
     * Adds nothing, so every call still goes to the wrapped timeline.
     */
    public ForwardingTimelineBase(PlayerInterface timeline) {
        super(timeline);
    }
}
