package unnamed;

/** Rendering that waits for its target; render is called once the target is ready. */
public interface PendingRender {
    /**
     * Runs only after the target is ready, and receives that target itself.
     */
    void render(Object target);
}
