/*
 * Places a row of step labels under the circles of a ProgressTrackerIndicator. The constructors
 * chain down to the three-argument one, which inflates the layout into this view and registers the
 * tracker as the indicator's draw listener. renderLabels rebuilds every label from the steps list.
 * Each ServerEntry's text is centered on the circle at the same index and colored by its state.
 * The color fields are public and read on each rebuild, so a change shows on the next call.
 */
package app;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.ClickDispatcher;
import unnamed.IndicatorDrawListener;
import unnamed.ServerEntry;

import xyz.eutvpn.app.R;

/**
 * This is a view that shows a row of step labels below a <b>ProgressTrackerIndicator</b>
 * (<b>steps_indicator</b>). Each label is placed under the matching circle of the indicator.
 */
public class ProgressTracker extends LinearLayout implements IndicatorDrawListener {
  public static final int DEFAULT_VALUE = 0;

  public final RelativeLayout textContainer;
  public final ProgressTrackerIndicator stepsIndicator;
  public int uncompletedColor = getContext().getColor(R.color.progress_tracker_uncompleted);
  public int completedTextColor = getContext().getColor(android.R.color.white);
  public int currentTextColor = getContext().getColor(android.R.color.white);
  /**
   * The size is applied with COMPLEX_UNIT_SP, so labels follow the user's font scale.
   */
  public final int textSize = 12;

  /**
   * Raw list whose entries are cast to ServerEntry in renderLabels; while it is null, no labels
   * are built.
   */
  public ArrayList steps;

  public ProgressTracker(Context context) {
    this(context, null);
  }

  public ProgressTracker(Context context, @Nullable AttributeSet attributeSet) {
    this(context, attributeSet, 0);
  }

  public ProgressTracker(Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
    super(context, attributeSet, defStyleAttr);

    // Passing this view as root attaches the inflated layout to it, so both lookups search its
    // children.
    View view = LayoutInflater.from(getContext()).inflate(R.layout.progress_tracker, this);

    textContainer = view.findViewById(R.id.text_container);
    stepsIndicator = view.findViewById(R.id.steps_indicator);
    stepsIndicator.setOnDrawListener(this);
  }

  // Steps should specify the state of that step, if it is completed, or not completed or
  // pending

  public final void renderLabels() {
    ViewGroup container = textContainer;

    if (container != null) {
      // Old labels are removed first, so each call replaces the row rather than adding to it.
      container.removeAllViews();

      List<Float> positionList = stepsIndicator.getCircleCenterPointPositionList();

      // With no steps or no circle positions the row stays empty. Positions are matched to steps
      // by index.
      if (steps != null && positionList != null && !positionList.isEmpty()) {
        for (int i = 0; i < steps.size(); i++) {
          TextView textView = new TextView(getContext());
          textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
          textView.setText(((ServerEntry) steps.get(i)).text);

          AtomicInteger counter = AppHelper.counter;
          // Padding
          int dp = (int) (10 * getContext().getResources().getDisplayMetrics().density);
          textView.setPadding(
              dp,
              (int) (30 * getContext().getResources().getDisplayMetrics().density),
              dp,
              dp);

          // Measuring with UNSPECIFIED gives the label's natural width, padding included.
          // Subtracting half of it centers the label on its circle: a center of 150 px and a width
          // of 80 px give x = 110.
          int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
          textView.measure(unspecified, unspecified);
          int measuredWidth = textView.getMeasuredWidth();
          float startPoint = positionList.get(i) - (measuredWidth / 2.0f);
          textView.setX(startPoint);

          ViewGroup.LayoutParams layoutParams =
              new ViewGroup.LayoutParams(
                  ViewGroup.LayoutParams.WRAP_CONTENT, //
                  ViewGroup.LayoutParams.WRAP_CONTENT);
          textView.setLayoutParams(layoutParams);
          textView.setGravity(Gravity.CENTER);

          // State 1 means completed and state 0 means current, shown in bold; any other value gets
          // the uncompleted color.
          if (((ServerEntry) steps.get(i)).state == 1) {
            textView.setTextColor(completedTextColor);
          } else {
            if (((ServerEntry) steps.get(i)).state == 0) {
              textView.setTypeface(null, Typeface.BOLD);
              textView.setTextColor(currentTextColor);
            } else {
              textView.setTextColor(uncompletedColor);
            }
          }

          // The tag stores the step index on the label, and the click dispatcher is handed this
          // tracker.
          textView.setTag(i);

          textView.setOnClickListener(new ClickDispatcher(20, this));

          container.addView(textView);
        }
      }
    }
  }
}
