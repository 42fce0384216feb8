package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ResourcesActivity;

import net.alrolin.openvpn.OpenVPNBaseActivity;
import net.alrolin.openvpn.OpenVPNBasicClientActivity;
import net.alrolin.openvpn.OpenVPNExpertClientActivity;

import xyz.eutvpn.app.R;

/**
 * The callbacks a client screen registers: the VPN permission result, consent info loaded, log
 * buffer changes, swipe-to-refresh and a resource update found. Kind 0, made for any screen, is
 * the back-press fallback that finishes it.
 */
public final class ActivityCallback implements ResultCallback, SwipeRefreshLayout.OnRefreshListener, Runnable {
    public final int kind;
    public final Activity owner;

    /**
     * Kind 1: run() does nothing for it.
     */
    public ActivityCallback(OpenVPNBaseActivity activity) {
        this.kind = 1;
        this.owner = activity;
    }

    /**
     * The caller picks the kind; only kind 0 finishes the screen in run().
     */
    public ActivityCallback(BaseActivity2 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    /** The back press nobody handled closes the screen. */
    @Override
    public void run() {
        if (kind == 0) {
            owner.finish();
        }
    }

    /** The VPN permission request returned: a granted permission goes on to connect. */
    @Override
    public void onResult(Object result) {
        // Needs both RESULT_OK and an owner that is a ConnectionStateListener; a refused request
        // or any other owner does nothing.
        if (result instanceof BatteryRequestResult r && r.resultCode == Activity.RESULT_OK
                && owner instanceof ConnectionStateListener listener) {
            listener.onConnecting(owner);
        }
    }

    public void onConsentInfoUpdateSuccess() {
        // The owner must be an OpenVPNBaseActivity here, or the cast throws; the same holds in
        // onRefresh.
        OpenVPNBaseActivity activity = (OpenVPNBaseActivity) owner;
        // Ads start only once consent allows requesting them.
        if (activity.consentManager.canRequestAds()) {
            activity.initAds();
        }
    }

    /** The log buffer changed: the log list shows it and scrolls to the newest line. */
    public void onLogChanged() {
        new ActivityRunnable((OpenVPNBaseActivity) owner, 8).run();
    }

    @Override
    public void onRefresh() {
        OpenVPNBaseActivity activity = (OpenVPNBaseActivity) owner;
        // The spinner stops at once, before the reload, so it never waits on the refresh.
        activity.swipeRefresh.setRefreshing(false);
        // Any other OpenVPNBaseActivity only has its spinner stopped.
        if (activity instanceof OpenVPNBasicClientActivity basic) {
            basic.refreshServerList();
        } else if (activity instanceof OpenVPNExpertClientActivity expert) {
            expert.refreshServers();
        }
    }

    public void onResourceUpdateAvailable(String resourceKey) {
        // No dialog is shown on a screen that is already closing.
        if (owner.isFinishing()) {
            return;
        }
        // The key becomes lower case with underscores as spaces: "BLOCKED_APP" reads "A newer
        // blocked app list is available." OK opens ResourcesActivity; Cancel only dismisses.
        new AlertDialog.Builder(owner)
                .setTitle(R.string.resouces_updates_title)
                .setMessage("A newer " + resourceKey.toLowerCase().replace('_', ' ') + " list is available.")
                .setPositiveButton(R.string.okay_btn, (dialog, which) -> owner.startActivity(new Intent(owner, ResourcesActivity.class)))
                .setNegativeButton(R.string.cancel_btn, null)
                .show();
    }
}
