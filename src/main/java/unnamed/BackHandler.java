package unnamed;

/** Handles the system back gesture once it is committed. */
public interface BackHandler {
    /**
     * Runs once the gesture is committed; it gets no progress or cancel calls.
     */
    void onBackInvoked();
}
