/*
 * A thin wrapper over ViewPropertyAnimatorCompat for one view. alpha and setListener return this
 * for chaining, and setListener adapts AnimatorListenerBase, whose callbacks take no view, to the
 * AndroidX listener type.
 */
package unnamed;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewPropertyAnimatorListenerAdapter;

/** A property animation of one view (over AndroidX's ViewPropertyAnimatorCompat). */
public final class ViewPropertyAnimation {
    public final ViewPropertyAnimatorCompat animator;

    public ViewPropertyAnimation(View view) {
        this.animator = ViewCompat.animate(view);
    }

    public ViewPropertyAnimation alpha(float value) {
        animator.alpha(value);
        return this;
    }

    public void cancel() {
        animator.cancel();
    }

    /** Tells listener of start, end and cancel; null removes the listener. */
    public ViewPropertyAnimation setListener(AnimatorListenerBase listener) {
        // Each callback drops the View argument and calls the listener's matching method, which
        // takes no arguments; passing null clears any listener set before.
        animator.setListener(listener == null ? null : new ViewPropertyAnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(View view) {
                listener.onAnimationStart();
            }

            @Override
            public void onAnimationEnd(View view) {
                listener.onAnimationEnd();
            }

            @Override
            public void onAnimationCancel(View view) {
                listener.onAnimationCancel();
            }
        });
        return this;
    }
}
