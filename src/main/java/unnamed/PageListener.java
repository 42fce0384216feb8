package unnamed;

import androidx.viewpager2.widget.ViewPager2;

import app.AppHelper;
import app.RemoveAdsUnlockPro;

/** The upgrade pager's page changes: the tier on screen becomes the chosen product (PKEY_15). */
public final class PageListener extends ViewPager2.OnPageChangeCallback {
    public final RemoveAdsUnlockPro activity;

    public PageListener(RemoveAdsUnlockPro activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // Each selection overwrites the previous PKEY_15. apply() saves asynchronously, so the
        // page change is not blocked.
        activity.editor.putString("PKEY_15", ServerPresenter.productIdAt(position)).apply();
    }
}
