package unnamed;

/** Told when a step indicator has drawn its circles, so labels can be laid out against them. */
public interface OnDrawListener {
    /**
     * Called after drawing, so the circle positions used by the labels are final.
     */
    void renderLabels();
}
