package unnamed;

/** The dispatch under way, at its priority (-1 for a direct dispatch). */
public final class DispatchTask {
    public final int priority;

    public DispatchTask(int priority) {
        // -1 marks a direct dispatch.
        this.priority = priority;
    }
}
