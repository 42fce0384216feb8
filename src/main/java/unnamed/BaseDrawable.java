/*
 * A delegating drawable: each override passes the call straight to the drawable held in its
 * DrawableState, so both draw the same.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/** A drawable drawing the one its state wraps, with the same bounds and state. */
public class BaseDrawable extends Drawable {
    public final DrawableState state;

    public BaseDrawable(DrawableState state) {
        this.state = state;
    }

    @Override
    public void draw(Canvas canvas) {
        state.drawable.draw(canvas);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        // Bounds are copied on every change, so the wrapped drawable draws exactly where this one
        // is placed.
        state.drawable.setBounds(bounds);
    }

    @Override
    protected boolean onStateChange(int[] stateSet) {
        // Returning the wrapped result tells the framework whether the new state changed the look
        // and needs a redraw.
        return state.drawable.setState(stateSet);
    }

    @Override
    public void setAlpha(int alpha) {
        state.drawable.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        state.drawable.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return state.drawable.getOpacity();
    }
}
