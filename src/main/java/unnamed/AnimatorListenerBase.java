package unnamed;

/** Listener of a view property animation; every callback does nothing unless overridden. */
public abstract class AnimatorListenerBase {
    /**
     * Subclasses override only the callbacks they need; the others do nothing.
     */
    public void onAnimationStart() {
    }

    public void onAnimationEnd() {
    }

    public void onAnimationCancel() {
    }
}
