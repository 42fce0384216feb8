package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/** Runs its runner when a counting animation ends (the runner counts the finished animations). */
public final class CounterEndListener extends AnimatorListenerAdapter {
    public final Runnable runner;
    public final int mode;

    public CounterEndListener(Runnable runner, int mode) {
        this.runner = runner;
        this.mode = mode;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // A cancelled animation also ends, so the runner runs for cancelled animations too.
        runner.run();
    }
}
