package unnamed;

import android.view.View;

/** Fade-in listener of a popup shown by a PopupVisibilityTask (kind 0): shows it, then settles it. */
public final class s8 extends AnimatorListenerBase {
    public final int kind;
    public final PopupVisibilityTask task;

    public s8(int kind, PopupVisibilityTask task) {
        this.kind = kind;
        this.task = task;
    }

    @Override
    public void onAnimationStart() {
        // Made visible at the start so the fade shows from its first frame.
        task.popup.popupView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd() {
        SynchronizeWorker9 popup = task.popup;
        // Ends fully opaque; the listener and the animation reference are then cleared so a later
        // fade starts anew.
        popup.popupView.setAlpha(1.0f);
        if (popup.fadeAnimation != null) {
            popup.fadeAnimation.setListener(null);
            popup.fadeAnimation = null;
        }
    }
}
