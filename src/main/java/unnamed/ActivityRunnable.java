package unnamed;

import android.view.View;

import app.AppHelper;

import net.alrolin.openvpn.OpenVPNBaseActivity;

/**
 * Delayed steps of a client screen, by kind: 0 and 1 disconnect (retries used up, authentication
 * failed), 2 offers the private-account repair, 3 and 4 repeat the blocked-app and maintenance
 * checks, 5 refreshes the connection figures, 6 loads the next interstitial, 7 goes on with the
 * connection once its first log line shows (and is the retry's reconnect): it starts a session from
 * the selected server, ending a running one, and 8 brings the log list to its newest line.
 */
public final class ActivityRunnable implements Runnable {
    public final OpenVPNBaseActivity activity;
    public final int kind;

    public ActivityRunnable(OpenVPNBaseActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            // Kinds 0 and 1 disconnect the same way.
            case 0, 1 -> AppHelper.disconnectVpn(activity, false);
            case 2 -> activity.repairPrivateWrapper.setVisibility(View.VISIBLE);
            case 3 -> activity.scheduleBlockedAppCheck();
            case 4 -> activity.scheduleMaintenanceAlert();
            case 5 -> {
                activity.updateTrafficStats();
                activity.refreshDeviceIp();
            }
            case 6 -> InterstitialAdLoader.loadFor(activity);
            case 7 -> {
                // An activity that is not a ConnectionStateListener makes kind 7 a no-op.
                if (activity instanceof ConnectionStateListener listener) {
                    listener.prepareConnection();
                }
            }
            // Covers kind 8 and every kind not listed.
            default -> {
                // The adapter is null until the log list is set up; then nothing happens.
                if (activity.logAdapter != null) {
                    activity.logAdapter.notifyDataSetChanged();
                    // Selects the last row; an empty log gives -1.
                    activity.logList.setSelection(activity.logAdapter.getCount() - 1);
                }
            }
        }
    }
}
