package unnamed;

/** A drawable's elevation overlay and the summed elevation of the views above it. */
public final class ElevationState {
    public ShadowSpec shadowSpec;
    /**
     * Summed elevation of the views above; 0 until set.
     */
    public float parentElevation;
}
