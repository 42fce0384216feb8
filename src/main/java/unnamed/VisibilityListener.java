package unnamed;

/** Told when a view is shown and when it is hidden. */
public interface VisibilityListener {
    /**
     * onHidden is the counterpart for the hidden state.
     */
    void onVisible();

    void onHidden();
}
