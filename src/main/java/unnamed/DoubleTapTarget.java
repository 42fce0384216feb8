package unnamed;

/** Something that reacts to taps and tells a double tap by the time of the last one. */
public abstract class DoubleTapTarget {
    public long lastTapTime;
    public boolean tapPending;

    public abstract void onTap();
}
