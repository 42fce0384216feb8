package unnamed;

// List of local-variable events of a method
public final class cs0 extends mb0 {
    // Size of the empty list
    public static final int r = 0;

    /**
     * size may be r for a list with no events.
     */
    public cs0(int size) {
        super(size);
    }
}
