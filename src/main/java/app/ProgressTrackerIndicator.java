/*
 * Draws a horizontal row of step markers, one per ServerEntry, joined by connectors whose look
 * depends on each entry's status. setStepNum stores the entries and requests layout. onMeasure
 * sizes the view to the row, and onSizeChanged computes each marker's centre X and the shared
 * vertical band. onDraw then walks those centres in order, indexing the entry list by the same
 * index, so centres must be rebuilt after the entries change. Both sizing and drawing ask the
 * listener to render its labels, and that listener must be a ProgressTracker because it is cast to
 * one.
 */
package app;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import unnamed.OnDrawListener;
import unnamed.ServerEntry;

import xyz.eutvpn.app.R;

public class ProgressTrackerIndicator extends View {
    /**
     * Base unit of 40dp in pixels. Radius, spacing and connector thickness are fractions of it, so
     * at density 1 they come to 11.2, 34 and 2 pixels.
     */
    public final int stepSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
    public int stepNum = 0;
    public final float circleRadius;
    public float lineTop, lineBottom, centerY;
    public final float lineWidth;
    public int completedLineColor, unCompletedLineColor,completionPosition;
    public final Paint linePaint;
    public final Paint circlePaint;
    public int measuredWidth;
    public List stepList = new ArrayList<>();
    public OnDrawListener onDrawListener;
    public final Path linePath = new Path();
    public Drawable completeIcon, currentIcon, defaultIcon;
    public final float stepSpacing;
    /**
     * Centre X of each marker in pixels, filled only by onSizeChanged. Its size, not stepNum,
     * bounds the drawing loop.
     */
    public final ArrayList circleCenterPointPositionList = new ArrayList<>();

    public ProgressTrackerIndicator(Context context) {
        this(context, null);
    }

    public ProgressTrackerIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressTrackerIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        completedLineColor = -1;
        unCompletedLineColor = getContext().getColor(R.color.progress_tracker_current);
        linePaint = new Paint();
        circlePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setColor(unCompletedLineColor);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2f);

        circlePaint.setAntiAlias(true);
        circlePaint.setColor(completedLineColor);
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeWidth(2f);

        // Dashes the line paint with 8px on and 8px off, for connectors that follow entries not
        // marked completed.
        final DashPathEffect dp = new DashPathEffect(new float[]{8, 8, 8, 8}, 1);
        linePaint.setPathEffect(dp);

        // circlePaint is switched to FILL after the stroke setup, so completed connectors and the
        // status-0 halo are drawn solid.
        circlePaint.setStyle(Paint.Style.FILL);
        lineWidth = 0.05f * stepSize;
        circleRadius = 0.28f * stepSize;
        stepSpacing = 0.85f * stepSize;
        completeIcon = getContext().getDrawable(R.drawable.ic_progress_tracker_completed);
        currentIcon = getContext().getDrawable(R.drawable.ic_progress_tracker_current);
        defaultIcon = getContext().getDrawable(R.drawable.ic_progress_tracker_default);
    }

    public List<Float> getCircleCenterPointPositionList() {
        return circleCenterPointPositionList;
    }

    public float getCircleRadius() {
        return circleRadius;
    }

    public int getCompletionPosition() {
        return completionPosition;
    }

    @Override
    public final synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (onDrawListener != null) {
            ((ProgressTracker) onDrawListener).renderLabels();
        }
        // Colours are reset on each draw because the status-0 branch switches circlePaint to the
        // warning colour, which would otherwise carry into the next frame.
        linePaint.setColor(unCompletedLineColor);
        circlePaint.setColor(completedLineColor);

        int drawableSize = circleCenterPointPositionList.size();
        Rect rect;

        for (int i = 0; i < drawableSize; i++) {
            float centerX = (float) circleCenterPointPositionList.get(i);
            ServerEntry entry = (ServerEntry) stepList.get(i);

            rect = new Rect(
                    (int) (centerX - circleRadius),
                    (int) (centerY - circleRadius),
                    (int) (centerX + circleRadius),
                    (int) (centerY + circleRadius)
            );

            // The last marker has no connector. A status-1 entry gets a solid bar reaching 10px
            // into both neighbouring circles, so no gap shows under the icons; any other status
            // gets a dashed line from circle edge to circle edge.
            if (i < drawableSize - 1) {
                float nextCenterX = (float) circleCenterPointPositionList.get(i + 1);
                if (entry.status == 1) {
                    canvas.drawRect(centerX + circleRadius - 10, lineTop, nextCenterX - circleRadius + 10, lineBottom, circlePaint);
                } else {
                    linePath.moveTo(centerX + circleRadius, centerY);
                    linePath.lineTo(nextCenterX - circleRadius, centerY);
                    canvas.drawPath(linePath, linePaint);
                }
            }

            // Icons are chosen by status -1, 0 or 1 and are drawn after the connector, covering
            // its ends; any other status draws no icon. For status 0, a filled circle slightly
            // larger than the icon rect sits behind the icon.
            if (entry.status == -1) {
                defaultIcon.setBounds(rect);
                defaultIcon.draw(canvas);
            } else if (entry.status == 0) {
                circlePaint.setColor(getContext().getColor(R.color.warning));
                canvas.drawCircle(centerX, centerY, 1.04f * circleRadius, circlePaint);
                currentIcon.setBounds(rect);
                currentIcon.draw(canvas);
            } else if (entry.status == 1) {
                completeIcon.setBounds(rect);
                completeIcon.draw(canvas);
            }
        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The connector band is lineWidth tall and centred vertically; for example, height 40 and
        // lineWidth 2 give top 19 and bottom 21.
        centerY = getHeight() * 0.5f;
        lineTop = centerY - lineWidth / 2;
        lineBottom = centerY + lineWidth / 2;
        circleCenterPointPositionList.clear();

        for (int i = 0; i < stepNum; i++) {
            // Centres the row within measuredWidth: the left margin is half the leftover width,
            // and each step adds one diameter plus one spacing. With width 300, three steps,
            // radius 11.2 and spacing 34, the row is 135.2 wide, the margin is 82.4 and the
            // centres are 93.6, 150 and 206.4.
            float cx = (measuredWidth - 2 * stepNum * circleRadius - stepSpacing * (stepNum - 1)) / 2f + (2 * circleRadius * i + circleRadius + i * stepSpacing);
            circleCenterPointPositionList.add(cx);
        }

        if (onDrawListener != null) {
            ((ProgressTracker) onDrawListener).renderLabels();
        }
    }

    @Override
    public final synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's width is kept for centring, but the reported width is the row's own width,
        // and the height is capped at stepSize.
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        }
        int measuredHeight = stepSize;
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            measuredHeight = Math.min(stepSize, MeasureSpec.getSize(heightMeasureSpec));
        }
        // Width of the row alone: n diameters plus n-1 gaps, for example 135 for three steps at
        // density 1.
        int measuredWidthNew = (int) (2 * stepNum * circleRadius + (stepNum - 1) * stepSpacing);
        setMeasuredDimension(measuredWidthNew, measuredHeight);
    }

    public void setCompleteIcon(Drawable completeIcon) {
        this.completeIcon = completeIcon;
    }

    public void setCompletedLineColor(int completedLineColor) {
        this.completedLineColor = completedLineColor;
    }

    public void setCurrentIcon(Drawable currentIcon) {
        this.currentIcon = currentIcon;
    }

    public void setDefaultIcon(Drawable defaultIcon) {
        this.defaultIcon = defaultIcon;
    }

    public void setOnDrawListener(OnDrawListener onDrawListener) {
        this.onDrawListener = onDrawListener;
    }

    public void setStepNum(List<ServerEntry> stepList) {
        this.stepList = stepList;
        // completionPosition becomes the index of the last status-1 entry. It is not reset, so a
        // list without one keeps the earlier value. The centres are rebuilt only if onSizeChanged
        // follows the requested layout.
        this.stepNum = stepList.size();
        if (!this.stepList.isEmpty()) {
            for (int x =0; x < stepNum; x++) {
                ServerEntry entry = (ServerEntry) this.stepList.get(x);
                if (entry.status == 1) {
                    completionPosition = x;
                }
            }
        }
        requestLayout();
    }

    public void setUnCompletedLineColor(int unCompletedLineColor) {
        this.unCompletedLineColor = unCompletedLineColor;
    }
}
