/*
 * Extends LinearLayout's layout parameters with three public per-child fields: an index, a
 * ServerSelectCallback held as transition, and an Interpolator. Each constructor only passes its
 * arguments to the matching LinearLayout.LayoutParams constructor, so the extra fields start at
 * null or zero until a caller sets them.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;

public final class AnimatedLayoutParams extends LinearLayout.LayoutParams {
  public int index;
  public ServerSelectCallback transition;
  public Interpolator interpolator;

  public AnimatedLayoutParams(int width, int height) {
    super(width, height);
  }

  public AnimatedLayoutParams(Context c, AttributeSet attrs) {
    super(c, attrs);
  }

  public AnimatedLayoutParams(ViewGroup.LayoutParams source) {
    super(source);
  }

  public AnimatedLayoutParams(ViewGroup.MarginLayoutParams source) {
    super(source);
  }

  public AnimatedLayoutParams(LinearLayout.LayoutParams source) {
    super(source);
  }
}
