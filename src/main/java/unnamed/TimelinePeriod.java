package unnamed;

/** A period of a timeline: its uid. */
public final class TimelinePeriod {
    /**
     * Null until set; identifies the period within its timeline.
     */
    public Object uid;
}
