/*
 * Routes every click on the basic client screen through one class, each instance fixed to an
 * action number, acting on the activity's shared views and preferences. The static connect is
 * shared with other client screens. showBottomSheet wires the server-list sheet only once, caching
 * it and its search field in the activity; later calls only reattach and reveal it.
 */
package unnamed;

import android.content.Intent;
import android.net.VpnService;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.core.view.GravityCompat;

import app.AppHelper;
import app.RemoveAdsUnlockPro;
import app.SpeedtestHostActivity;

import hotspot.HotspotActivity;

import net.alrolin.openvpn.OpenVPNBaseActivity;
import net.alrolin.openvpn.OpenVPNBasicClientActivity;

import xyz.eutvpn.app.R;

/**
 * Clicks on the basic client: 0 menu drawer, 1 upgrade, 2 connect or disconnect, 3 location sheet,
 * 4 logs, 5 closes the location sheet, 6 speed test, 7 the scrim (closes the sheet), 8 hotspot,
 * 9 VIP access.
 */
public final class MenuClickListener implements View.OnClickListener {
    public final OpenVPNBasicClientActivity activity;
    public final int action;

    public MenuClickListener(OpenVPNBasicClientActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        OpenVPNBasicClientActivity a = activity;
        switch (action) {
            case 0 -> a.drawer.openDrawer(GravityCompat.START);
            case 1 -> a.startActivity(new Intent(a, RemoveAdsUnlockPro.class));
            case 2 -> {
                // The session counts as live if the activity says so or its VPN service reports
                // active, so a tap then offers disconnect instead of a second connect.
                if (a.isConnected() || (a.vpnService != null && a.vpnService.active)) {
                    a.showDisconnectDialog();
                } else {
                    connect(a);
                }
            }
            case 3 -> {
                // The sheet counts as open only when it is both attached and visible; otherwise it
                // is shown.
                if (a.bottomSheetView != null && a.bottomSheetView.getParent() != null
                        && a.bottomSheetView.getVisibility() == View.VISIBLE) {
                    a.hideBottomSheet();
                } else {
                    showBottomSheet();
                }
            }
            case 4 -> a.setConnectionStatsVisible(true);
            // With no sheet created, or one already detached, nothing happens.
            case 5, 7 -> {
                if (a.bottomSheetView != null && a.bottomSheetView.getParent() != null) {
                    a.hideBottomSheet();
                }
            }
            case 6 -> a.startActivity(new Intent(a, SpeedtestHostActivity.class));
            case 8 -> {
                // A missing server_is_gaming flag counts as false, so the hotspot screen opens.
                if (a.vpnPrefs.getBoolean("server_is_gaming", false)) {
                    AppHelper.showToast(a, "Hotspot are prohibited in gaming servers");
                } else {
                    a.startActivity(new Intent(a, HotspotActivity.class));
                }
            }
            // Any other action number, 9 included, opens VIP access.
            default -> a.openVipAccess();
        }
    }

    /**
     * Starts a client screen's connection with a full reconnect budget; without the VPN permission
     * it is asked for first, and the permission result goes on from there. onConnecting logs the
     * first line, and the session starts right after it (ActivityRunnable 7).
     */
    public static void connect(OpenVPNBaseActivity a) {
        // max_retries is stored as a string defaulting to "100"; it is parsed and saved as the
        // retry budget under PKEY_21, and a non-numeric value throws NumberFormatException before
        // anything else runs.
        a.vpnPrefs.edit().putInt("PKEY_21", Integer.parseInt(a.appPrefs.getString(a.getString(R.string.max_retries), "100"))).apply();
        // VpnService.prepare returns null when the app already holds VPN consent, otherwise the
        // consent intent to launch.
        Intent permission = VpnService.prepare(a);
        if (permission != null) {
            a.activityResultLauncher.restoreState(permission);
        } else {
            ((ConnectionStateListener) a).onConnecting(a);
        }
    }

    /** Puts the server list sheet over the screen, with its search field filtering the list. */
    public void showBottomSheet() {
        OpenVPNBasicClientActivity a = activity;
        // On the first call the sheet is taken to be the server list's parent layout, and the last
        // EditText among its children becomes the search field.
        if (a.bottomSheetView == null) {
            a.bottomSheetView = (LinearLayout) a.serverList.getParent();
            for (int i = 0; i < a.bottomSheetView.getChildCount(); i++) {
                if (a.bottomSheetView.getChildAt(i) instanceof EditText field) {
                    a.searchField = field;
                }
            }
            // The watcher is added inside the first-call branch only, so reopening the sheet never
            // stacks extra filters.
            a.searchField.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    a.serverAdapter.getFilter().filter(s);
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        }
        // addView rejects a view that already has a parent, so the sheet is re-added only when
        // detached.
        if (a.bottomSheetView.getParent() == null) {
            a.bottomSheetContainer.addView(a.bottomSheetView);
        }
        a.bottomSheetView.setVisibility(View.VISIBLE);
        a.swipeRefresh.setEnabled(false);
        a.scrimView.setAlpha(0f);
        a.scrimView.setVisibility(View.VISIBLE);
        a.scrimView.animate().alpha(1f).setDuration(200).start();
        a.arrowIcon.setImageResource(R.drawable.ic_close);
        // Returning true consumes every touch, so the content behind the sheet cannot scroll while
        // it is open.
        a.scrollView.setOnTouchListener((v, event) -> true);
    }
}
