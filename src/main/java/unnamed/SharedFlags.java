package unnamed;

/** Flag bits shared by the flag defaults; none are set. */
public final class SharedFlags {
    /**
     * Zero, so OR-ing it into any flags changes nothing.
     */
    public static final int value = 0;
}
