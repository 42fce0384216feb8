package unnamed;

/** Shared factory of the flow code's sequences; kind says which sequence it makes. */
public final class SequenceFactory {
    /**
     * Says which sequence to make; fixed at construction and not checked here.
     */
    public final int kind;

    public SequenceFactory(int kind) {
        this.kind = kind;
    }
}
