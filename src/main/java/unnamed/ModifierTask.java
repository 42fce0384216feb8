package unnamed;

/** A change to an ad logger's pending event; kind 9 merges the given details into it. */
public final class ModifierTask {
    public final int kind;
    public final LogDetails details;

    public ModifierTask(int kind, LogDetails details) {
        this.kind = kind;
        this.details = details;
    }

    /**
     * kind is not read here, so every task merges its details into the builder.
     */
    public final void apply(FutureDelegate builder) {
        builder.merge(details);
    }
}
