package unnamed;

/** The last view state of a video ad: visible or not, when, and the event that said so. */
public final class ViewState {
    /**
     * All fields start as false, 0 and null until a writer sets them.
     */
    public boolean visible;
    public long timestamp;
    public AdEvent event;
}
