package unnamed;

/** A window of a timeline: its uid and media item. */
public final class TimelineWindow {
    /**
     * One shared uid, so every window left at the default counts as the same window.
     */
    public static final Object SINGLE_WINDOW_UID = new Object();
    public Object uid = SINGLE_WINDOW_UID;
    public MediaItem mediaItem;
}
