package unnamed;

/** Gives an inset in pixels. */
public interface InsetSource {
    /**
     * Pixels, not density-independent units; convert before comparing with dp values.
     */
    float getInset();
}
