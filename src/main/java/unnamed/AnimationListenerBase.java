package unnamed;

/** Listener of a view property animation, as the action bar names it. */
public abstract class AnimationListenerBase extends AnimatorListenerBase {
}
