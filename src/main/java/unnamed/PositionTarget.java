package unnamed;

/** Something positioned from outside. */
public interface PositionTarget {
    /**
     * Called by the outside code that positions the target.
     */
    void setPosition(int position);
}
