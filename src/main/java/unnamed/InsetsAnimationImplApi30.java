/*
 * Adapts a platform WindowInsetsAnimation to InsetsAnimationImpl. Both getters read the wrapped
 * animation on every call, so they return its current values and not a copy taken at construction.
 */
package unnamed;

import android.view.WindowInsetsAnimation;

/** A window-insets animation from API 30, over the platform's. */
public final class InsetsAnimationImplApi30 extends InsetsAnimationImpl {
    public final WindowInsetsAnimation animation;

    public InsetsAnimationImplApi30(WindowInsetsAnimation animation) {
        this.animation = animation;
    }

    @Override
    public int getTypeMask() {
        return animation.getTypeMask();
    }

    @Override
    public long getDurationMillis() {
        return animation.getDurationMillis();
    }
}
