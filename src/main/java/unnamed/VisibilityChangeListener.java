package unnamed;

/** Told when a view becomes visible or hidden. */
public interface VisibilityChangeListener {
    /**
     * visible is true when the view became visible and false when it was hidden.
     */
    void onVisibilityChanged(boolean visible);
}
