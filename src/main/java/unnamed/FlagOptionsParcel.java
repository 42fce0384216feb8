package unnamed;

/** Three feature switches as they come across Binder. */
public final class FlagOptionsParcel {
    public final boolean enabledA;
    public final boolean enabledB;
    public final boolean enabledC;

    /**
     * The fields are final, so a received set of switches never changes afterwards.
     */
    public FlagOptionsParcel(boolean enabledA, boolean enabledB, boolean enabledC) {
        this.enabledA = enabledA;
        this.enabledB = enabledB;
        this.enabledC = enabledC;
    }
}
