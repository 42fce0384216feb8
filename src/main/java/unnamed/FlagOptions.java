package unnamed;

/** Three feature switches as the app sets them. */
public final class FlagOptions {
    public final boolean enabledA;
    public final boolean enabledB;
    public final boolean enabledC;

    /**
     * Stores the three switches as given; the fields are final, so they never change afterwards.
     */
    public FlagOptions(boolean enabledA, boolean enabledB, boolean enabledC) {
        this.enabledA = enabledA;
        this.enabledB = enabledB;
        this.enabledC = enabledC;
    }
}
