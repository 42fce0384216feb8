package unnamed;

import android.animation.ValueAnimator;
import android.widget.TextView;

import app.AppHelper;

/** Shows a counting animation's value: mode 0 as a duration in seconds, mode 1 as a byte size. */
public final class CounterUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final TextView textView;
    public final int mode;

    public CounterUpdateListener(TextView textView, int mode) {
        this.textView = textView;
        this.mode = mode;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        long value = ((Number) animator.getAnimatedValue()).longValue();
        textView.setText(mode == 0 ? AppHelper.formatHoursMinutesSeconds(value) : AppHelper.formatBytes(value));
    }
}
