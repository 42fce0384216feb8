package unnamed;

/** Told when a position source is enabled or disabled and when its position changes. */
public interface PositionCallback {
    /**
     * Changes to enabled state and to position arrive through separate calls.
     */
    void onEnabledChanged(boolean enabled);

    void onPositionChanged(int position);
}
