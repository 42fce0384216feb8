package unnamed;

/** The provider a DelayedProvider holds until its delegate is set. */
public final class UninitializedMarker implements Provider {
    /**
     * Only stored; get returns null whatever the kind.
     */
    public final int kind;

    public UninitializedMarker(int kind) {
        this.kind = kind;
    }

    /** Stands for a delegate not set yet, so it provides nothing. */
    @Override
    public Object get() {
        return null;
    }
}
