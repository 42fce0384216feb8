/*
 * Handles back presses on a client screen by closing the most specific open UI first, and falls
 * back to the exit dialog only when nothing is left to close.
 */
package unnamed;

import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.core.view.GravityCompat;

import net.alrolin.openvpn.OpenVPNBaseActivity;
import net.alrolin.openvpn.OpenVPNBasicClientActivity;

/**
 * Back on a client screen: closes an open drawer or the location sheet first, otherwise asks
 * whether to exit.
 */
public final class BackPressedCallback extends OnBackPressedCallback {
    public final OpenVPNBaseActivity activity;

    public BackPressedCallback(OpenVPNBaseActivity activity) {
        // Enabled from construction, so it takes every back press while it is registered.
        super(true);
        this.activity = activity;
    }

    @Override
    public void handleOnBackPressed() {
        // Each back press closes at most one thing: the start drawer first, then the end drawer,
        // then the sheet.
        if (activity.drawer.isDrawerOpen(GravityCompat.START)) {
            activity.drawer.closeDrawer(GravityCompat.START);
        } else if (activity.drawer.isDrawerOpen(GravityCompat.END)) {
            activity.drawer.closeDrawer(GravityCompat.END);
        } else if (activity instanceof OpenVPNBasicClientActivity basic && basic.bottomSheetView != null
                && basic.bottomSheetView.getVisibility() == View.VISIBLE && basic.bottomSheetView.getParent() != null) {
            basic.hideBottomSheet();
        } else {
            activity.showExitDialog();
        }
    }
}
