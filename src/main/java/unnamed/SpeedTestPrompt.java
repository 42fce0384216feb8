package unnamed;

/** The speed-test page's one-time hint about choosing a tester; shown by TaskRunner kind 25. */
public final class SpeedTestPrompt {
    /**
     * Kept as Object, so any screen type can be held.
     */
    public final Object activity;

    public SpeedTestPrompt(Object activity) {
        this.activity = activity;
    }
}
