package unnamed;

/** A window-insets animation: which inset types it moves and for how long. */
public abstract class InsetsAnimationImpl {
    /**
     * A bitmask of inset types; more than one bit may be set.
     */
    public abstract int getTypeMask();

    public abstract long getDurationMillis();
}
