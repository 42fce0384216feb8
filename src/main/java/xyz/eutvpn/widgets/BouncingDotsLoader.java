/*
 * One animator drives a phase from 0 to 1 every 900 ms, each update redraws, and onDraw turns the
 * phase into a height for each dot. Start and stop also set the visibility. The window callbacks
 * drop the animator on detach and start it again on attach when the view is visible.
 */
package xyz.eutvpn.widgets;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/** Three dots that bounce one after another while the loader is shown and animating. */
public class BouncingDotsLoader extends View {
    private static final int DOTS = 3;
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density = getResources().getDisplayMetrics().density;
    private ValueAnimator animator;
    private float phase;

    public BouncingDotsLoader(Context context) {
        this(context, null);
    }

    public BouncingDotsLoader(Context context, AttributeSet attrs) {
        super(context, attrs);
        dotPaint.setColor(Color.WHITE);
    }

    public void setDotColor(int color) {
        dotPaint.setColor(color);
        invalidate();
    }

    /** Shows the loader and starts the bounce. */
    public void startAnimation() {
        setVisibility(VISIBLE);
        // Only the first call builds and starts the animator; later calls while it runs only make
        // the view visible.
        if (animator == null) {
            animator = ValueAnimator.ofFloat(0f, 1f);
            animator.setDuration(900L);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(a -> {
                phase = (float) a.getAnimatedValue();
                invalidate();
            });
            animator.start();
        }
    }

    /** Stops the bounce and hides the loader. */
    public void stopAnimation() {
        if (animator != null) {
            animator.cancel();
            // Nulling it lets a later startAnimation build a fresh animator.
            animator = null;
        }
        phase = 0f;
        setVisibility(GONE);
    }

    public void hide() {
        stopAnimation();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getVisibility() == VISIBLE) startAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Visibility is left as it is, so a view that is still visible bounces again when it is
        // attached again.
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The view is 36 by 16 dp unless the parent's measure spec sets or caps the size.
        setMeasuredDimension(resolveSize((int) (36 * density), widthMeasureSpec),
                resolveSize((int) (16 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float slot = getWidth() / (float) DOTS;
        // For a 108 by 48 px view: slot 36, radius min(9, 12) = 9, travel 30.
        float radius = Math.min(slot / 4f, getHeight() / 4f);
        float travel = getHeight() - 2 * radius;
        for (int i = 0; i < DOTS; i++) {
            // Each dot runs a third of a cycle behind the one before it.
            float t = (phase + 1f - i / (float) DOTS) % 1f;
            // Lift is zero at t 0 and 1, so the dot rests at the bottom, and 1 at t 0.5, where its
            // edge touches the top.
            float lift = (float) Math.abs(Math.sin(Math.PI * t));
            canvas.drawCircle(slot * i + slot / 2f, getHeight() - radius - travel * lift, radius, dotPaint);
        }
    }
}
