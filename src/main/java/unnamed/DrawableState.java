package unnamed;

import android.graphics.drawable.Drawable;

/** The shared constant state of a wrapping drawable: the drawable it wraps. */
public class DrawableState {
    public final Drawable drawable;

    public DrawableState(Drawable drawable) {
        // States built from the same drawable share it.
        this.drawable = drawable;
    }
}
