/*
 * Runnable that works for a SynchronizeWorker9 host, reading and writing its popup window, views,
 * fade animation, animate flag, pending-feature bits and posted flag directly. The mode fixed at
 * construction chooses the branch each time the task runs.
 */
package unnamed;

import android.view.Gravity;
import android.view.View;

/**
 * Runs one of two actions on the host: mode 0 refreshes the pending features,
 * any other mode shows the popup, fading it in when the anchor view is laid out.
 */
public final class PopupVisibilityTask implements Runnable {

    public final SynchronizeWorker9 popup;

    public final int mode;

    public PopupVisibilityTask(SynchronizeWorker9 popup, int mode) {
        this.mode=mode;
        this.popup=popup;
    }


    @Override
    public final void run() {

        switch (mode) {
            // Arrow cases do not fall through, so listing default before case 0 changes nothing.
            default -> {

                // Shown at the top of the screen, stretched across the full width, with zero
                // offsets.
                popup.popupWindow.showAtLocation(popup.popupView, Gravity.TOP | Gravity.FILL_HORIZONTAL, 0, 0);

                ViewPropertyAnimation fadeInOutAnim = popup.fadeAnimation;
                if (fadeInOutAnim != null) {

                    // Any earlier fade is cancelled first, so only one animation drives the view's
                    // alpha.
                    fadeInOutAnim.cancel();
                }
                boolean animate = popup.animateOnShow;

                View anchorView = popup.anchorView;
                final View adView = popup.popupView;

                // The fade starts from alpha 0 only when the animate flag is set and the anchor is
                // already laid out, and it is stored in fadeAnimation so a later run can cancel
                // it. Otherwise the view becomes fully opaque and visible at once.
                if (animate && anchorView != null && anchorView.isLaidOut()) {

                    adView.setAlpha(0f);
                    ViewPropertyAnimation fadeIn = ViewAnimations.animate(adView);
                    fadeIn.alpha(1f);
                    popup.fadeAnimation = fadeIn;
                    fadeIn.setListener(new s8(0, this));

                } else {
                    adView.setAlpha(1f);
                    adView.setVisibility(View.VISIBLE);

                }
            }
            case 0 -> {

                // Bit 0x01 triggers refreshFeature(0) and bit 0x1000 triggers refreshFeature(108),
                // so 0x1001 triggers both.
                if ((popup.pendingFeatures & 0x01) != 0) {
                    popup.refreshFeature(0);
                }
                if ((popup.pendingFeatures & 0x1000) != 0)
                    popup.refreshFeature(108);
                // After that the posted flag is reset and all bits are cleared, including any
                // others, which are dropped without a refresh.
                popup.featureRefreshPosted = false;
                popup.pendingFeatures = 0;
            }
        }
    }
}
