package unnamed;

import android.view.View;

/**
 * The activity's action-mode popup host: the popup view shown at the top of the window, its anchor and
 * fade animation, and the panel features waiting for a refresh.
 */
public abstract class SynchronizeWorker9 extends PopupState {
    public View popupView;
    public View anchorView;
    public ViewPropertyAnimation fadeAnimation;
    public boolean animateOnShow;
    /**
     * Features waiting for refreshFeature, kept with a flag that says whether a refresh is already
     * posted.
     */
    public int pendingFeatures;
    public boolean featureRefreshPosted;

    /** Rebuilds the panel of the given feature (0 the options panel, 108 the action bar). */
    public abstract void refreshFeature(int featureId);
}
