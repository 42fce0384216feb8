/*
 * Listener attached to one view's fade-in animator: a cancel puts the view back to full alpha, and
 * the end detaches this listener and removes the anchor from the runner's list of animating views.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

/** Ends one fade-in of an AnimationRunner: restores full alpha on cancel and drops the anchor. */
public final class AnimationListenerAdapter extends AnimatorListenerAdapter {
    public final AnimationRunner runner;
    public final AnchorInfo anchor;
    public final View view;
    public final ViewPropertyAnimator animator;

    public AnimationListenerAdapter(AnimationRunner runner, AnchorInfo anchor, View view, ViewPropertyAnimator animator) {
        this.runner = runner;
        this.anchor = anchor;
        this.view = view;
        this.animator = animator;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        view.setAlpha(1.0f);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Detaching keeps this listener from firing for later animations run on the same view's
        // animator.
        animator.setListener(null);
        runner.activeViews.remove(anchor);
    }
}
