/*
 * The setters change two angles and redraw, and onDraw reads them. It draws a full faint ring
 * first, then the white arc over it.
 */
package xyz.eutvpn.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** A ring with an arc drawn over it: the arc shows progress (0..1) from a start angle. */
public class ArcRingView extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private float startAngle = -90f;
    private float sweepAngle = 90f;

    public ArcRingView(Context context) {
        this(context, null);
    }

    public ArcRingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Four density-independent pixels, which is 8 px on a density-2 screen.
        float stroke = 4 * getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        // White at alpha 0x33, so the track shows faintly behind the arc.
        trackPaint.setColor(0x33FFFFFF);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(stroke);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setColor(Color.WHITE);
    }

    /** Progress as a fraction of the full ring; values outside 0..1 are clamped. */
    public void setProgress(float fraction) {
        // For example, 0.25 gives a 90-degree sweep, and 1.5 is clamped to a full 360.
        setSweepAngle(360f * Math.max(0f, Math.min(1f, fraction)));
    }

    public void setSweepAngle(float degrees) {
        sweepAngle = degrees;
        invalidate();
    }

    public void setStartAngle(float degrees) {
        // The remainder keeps its sign: 450 becomes 90 and -450 becomes -90, which is 12 o'clock.
        startAngle = degrees % 360f;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is centered on the oval, so insetting by half the stroke on each side keeps
        // it inside the padding.
        float inset = arcPaint.getStrokeWidth() / 2f;
        bounds.set(getPaddingLeft() + inset, getPaddingTop() + inset,
                getWidth() - getPaddingRight() - inset, getHeight() - getPaddingBottom() - inset);
        canvas.drawOval(bounds, trackPaint);
        canvas.drawArc(bounds, startAngle, sweepAngle, false, arcPaint);
    }
}
