package unnamed;

/** The buffer strategy that suspends the sender until there is room. */
public final class SuspendStrategy implements Strategy {
    public final int kind;

    /**
     * Kind is stored as given; the class itself is the suspend choice.
     */
    public SuspendStrategy(int kind) {
        this.kind = kind;
    }
}
