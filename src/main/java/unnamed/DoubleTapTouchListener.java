/*
 * On each finger lift, calls onTap on the target and records the time. tapPending is cleared first
 * when over 300 ms passed since the last tap or the clock went backwards, so it is still true
 * during onTap only for a quick second tap.
 */
package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

public final class DoubleTapTouchListener implements View.OnTouchListener {
  public final DoubleTapTarget owner;

  public DoubleTapTouchListener(DoubleTapTarget glassView) {
    this.owner = glassView;
  }

  @Override
  public final boolean onTouch(View v, MotionEvent event) {
    // 1 is MotionEvent.ACTION_UP; returning false leaves the event unconsumed for other handlers.
    if (event.getAction() == 1) {
      long currentTime = SystemClock.uptimeMillis();
      DoubleTapTarget glassView = this.owner;
      long lastClickDuration = currentTime - glassView.lastTapTime;
      if (lastClickDuration < 0 || lastClickDuration > 300) {
        glassView.tapPending = false;
      }
      glassView.onTap();
      glassView.tapPending = true;
      this.owner.lastTapTime = SystemClock.uptimeMillis();
    }
    return false;
  }
}
