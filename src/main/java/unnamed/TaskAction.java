package unnamed;

/** A signal value of the given kind; kind 3 says whether a request config is present. */
public final class TaskAction {
    public final int kind;
    public final boolean value;

    /**
     * Both are kept as given; what value means depends on kind.
     */
    public TaskAction(int kind, boolean value) {
        this.kind = kind;
        this.value = value;
    }
}
