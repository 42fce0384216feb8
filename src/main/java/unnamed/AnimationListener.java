/*
 * Runs popup show and hide animations through one listener whose kind picks the behaviour. Kinds 0
 * and 1 show a popup: at start the view becomes visible, and at end its alpha returns to fully
 * opaque and the animator is detached and cleared. Kind 0 reaches the PopupState through a
 * PopupVisibilityTask; kind 1 holds it directly and also refreshes the parent view at start. Any
 * other kind does nothing at start and hides at end, taking the PopupState from a ViewAction's
 * owner. Every branch of onAnimationEnd calls setListener on the state's animator, so it must
 * still be set when the animation ends.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import java.util.WeakHashMap;

public final class AnimationListener extends AnimatorListenerBase {

    /**
     * The constructor does not check kind, so any value other than 0 or 1 takes the default branch
     * in both callbacks.
     */
    public final int kind;
    public final Object target;

    public AnimationListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public void onAnimationStart() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                PopupState popupState = ((PopupVisibilityTask) obj).popup;
                popupState.view.setVisibility(View.VISIBLE);
                return;
            case 1:
                PopupState popupState2 = (PopupState) obj;
                popupState2.view.setVisibility(View.VISIBLE);
                // The parent is refreshed only when it is a View; for other parents nothing more
                // happens.
                if (popupState2.view.getParent() instanceof View) {
                    View view = (View) popupState2.view.getParent();
                    WeakHashMap weakHashMap = ViewCompatTags.tags;
                    ViewHelper.refresh(view);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAnimationEnd() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                PopupState popupState = ((PopupVisibilityTask) obj).popup;
                popupState.view.setAlpha(1.0f);
                // The listener is detached before the reference is dropped, so the next animation
                // starts from a null animator field.
                popupState.animator.setListener(null);
                popupState.animator = null;
                return;
            case 1:
                PopupState popupState2 = (PopupState) obj;
                popupState2.view.setAlpha(1.0f);
                popupState2.animator.setListener(null);
                popupState2.animator = null;
                return;
            default:
                // The default kind expects a ViewAction whose owner is the PopupState, unlike the
                // two showing kinds.
                PopupState hiddenState = (PopupState) ((ViewAction) obj).owner;
                hiddenState.view.setVisibility(View.GONE);
                PopupWindow popupWindow = hiddenState.popupWindow;
                // When a popup window exists it is dismissed and the parent refresh is skipped;
                // otherwise a View parent is refreshed.
                if (popupWindow != null) {
                    popupWindow.dismiss();
                } else if (hiddenState.view.getParent() instanceof View) {
                    View view = (View) hiddenState.view.getParent();
                    WeakHashMap weakHashMap = ViewCompatTags.tags;
                    ViewHelper.refresh(view);
                }
                // The mode is killed after hiding and dismissing, and before the animator is released.
                hiddenState.view.killMode();
                hiddenState.animator.setListener(null);
                hiddenState.animator = null;
                ViewGroup viewGroup = hiddenState.container;
                WeakHashMap weakHashMap2 = ViewCompatTags.tags;
                // The container is refreshed last, after the animator is released.
                ViewHelper.refresh(viewGroup);
                return;
        }
    }
}
