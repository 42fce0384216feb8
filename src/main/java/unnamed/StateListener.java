package unnamed;

/** Told when a boolean state changes. */
public interface StateListener {
    /**
     * Called with the new value each time the state changes.
     */
    void setState(boolean state);
}
