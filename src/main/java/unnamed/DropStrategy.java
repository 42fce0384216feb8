package unnamed;

/** The buffer strategy that drops an element when the buffer is full. */
public final class DropStrategy implements Strategy {
    /**
     * Kept as given; nothing in this class reads it.
     */
    public final int kind;

    public DropStrategy(int kind) {
        this.kind = kind;
    }
}
