package unnamed;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

import net.alrolin.openvpn.OpenVPNBasicClientActivity;

/**
 * Drives the idle pulse of the connect button: the pulse grows from the start to the end size and
 * fades out over each cycle.
 */
public final class ArcProgressListener implements ValueAnimator.AnimatorUpdateListener {
    public final OpenVPNBasicClientActivity activity;
    public final int startSize;
    public final int endSize;

    public ArcProgressListener(OpenVPNBasicClientActivity activity, int startSize, int endSize) {
        this.activity = activity;
        this.startSize = startSize;
        this.endSize = endSize;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        // Expects a float animator running from 0 to 1; any other value type throws
        // ClassCastException.
        float fraction = (float) animator.getAnimatedValue();
        ViewGroup.LayoutParams params = activity.pulseView.getLayoutParams();
        // Setting width and height together keeps the pulse square; e.g. 100 to 200 at 0.25 gives
        // 125.
        params.width = params.height = Math.round(startSize + (endSize - startSize) * fraction);
        activity.pulseView.setLayoutParams(params);
        // Opaque at the start size, fully transparent at the end size.
        activity.pulseView.setAlpha(1f - fraction);
    }
}
