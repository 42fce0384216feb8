/*
 * Finishes an action bar animation for an ActionBarController, with the mode given at construction
 * choosing the cleanup. Mode 0 resets translations, hides the container, ends the action mode
 * through its callback and asks the overlay layout to reapply insets; any other mode only clears
 * the running animation and requests a new layout.
 */
package unnamed;

import androidx.appcompat.widget.ActionBarOverlayLayout;

import java.util.WeakHashMap;

public final class ActionBarAnimationEndListener extends AnimationListenerBase {
    public final int mode;
    public final ActionBarController owner;

    public ActionBarAnimationEndListener(ActionBarController owner, int mode) {
        super();
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onAnimationEnd() {
        int mode = this.mode;
        ActionBarController controller = this.owner;
        switch (mode) {
            case 0: {
                // Translation is reset only when content animations are on and a content view
                // exists, so a null contentView is never touched.
                if (controller.contentAnimationsEnabled && controller.contentView != null) {
                    controller.contentView.setTranslationY(0.0f);
                    controller.containerView.setTranslationY(0.0f);
                }

                // 8 is View.GONE; clearing currentAnimation marks that no animation is running any
                // more.
                controller.containerView.setVisibility(8);
                controller.containerView.setTransitioning(false);
                controller.currentAnimation = null;
                ViewAction callback = controller.modeCallback;
                // The callback gets the current action mode once, then both fields are nulled, so
                // a repeated end event finds no callback and destroys nothing.
                if (callback != null) {
                    callback.onDestroyActionMode(controller.actionMode);
                    controller.actionMode = null;
                    controller.modeCallback = null;
                }

                ActionBarOverlayLayout overlayLayout = controller.overlayLayout;
                if (overlayLayout != null) {
                    WeakHashMap viewMap = ViewCompatRegistry.viewMap;
                    InsetsDispatcher.requestApplyInsets(overlayLayout);
                }

                return;
            }
            default: {
                controller.currentAnimation = null;
                controller.containerView.requestLayout();
                return;
            }
        }
    }
}
