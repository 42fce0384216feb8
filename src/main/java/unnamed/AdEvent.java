package unnamed;

/** An ad lifecycle event: its type name and whether the ad was visible. */
public final class AdEvent {
    public final String type;
    /**
     * True when the ad was visible at the time of the event.
     */
    public final boolean visible;

    public AdEvent(String type, boolean visible) {
        this.type = type;
        this.visible = visible;
    }
}
