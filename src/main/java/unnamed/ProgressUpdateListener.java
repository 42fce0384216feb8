package unnamed;

import android.animation.ValueAnimator;

import net.alrolin.openvpn.OpenVPNBasicClientActivity;

/**
 * Drives the connected ring (kind 2): the arc turns once per cycle while its sweep, kept in the
 * shared one-element array, swells and shrinks.
 */
public final class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final OpenVPNBasicClientActivity activity;
    public final float[] sweep;

    public ProgressUpdateListener(int kind, OpenVPNBasicClientActivity activity, float[] sweep) {
        this.kind = kind;
        this.activity = activity;
        this.sweep = sweep;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        // The animator must yield Float values, or this cast throws.
        float value = (float) animator.getAnimatedValue();
        // With value running 0 to 1, the sweep is 90 at 0, 150 at 0.25 and 30 at 0.75.
        sweep[0] = 90f + 60f * (float) Math.sin(value * 2 * Math.PI);
        activity.arcRingView.setStartAngle(value * 360f);
        activity.arcRingView.setSweepAngle(sweep[0]);
    }
}
