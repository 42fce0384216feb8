package unnamed;

/** Shared factory of the flow code's channels; kind says which channel it makes. */
public final class ChannelFactory {
    public final int kind;

    /**
     * Fixed at construction; it picks the channel made.
     */
    public ChannelFactory(int kind) {
        this.kind = kind;
    }
}
