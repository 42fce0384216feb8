package unnamed;

import android.view.View;

import app.AppHelper;

import hotspot.HotspotActivity;

/**
 * HotspotActivity's posted steps: 0 keeps the switch in step with the proxy (every second), 1
 * watches tethering (stops the proxy when it goes off), 2 counts the remaining hotspot time down
 * by one second, 3 shows the running proxy's address and port, 4 hides the start-up progress.
 */
public final class ActivityTaskRunnable implements Runnable {
    public final HotspotActivity activity;
    public final int kind;

    public ActivityTaskRunnable(HotspotActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0 -> activity.syncSwitchState();
            case 1 -> activity.checkTethering();
            case 2 -> {
                // Never below zero: a stored 1 becomes 0, a stored 0 or a missing key stays 0.
                long left = Math.max(0, activity.prefs.getLong("PKEY_26", 0) - 1);
                activity.prefs.edit().putLong("PKEY_26", left).apply();
                // When time runs out a running proxy stops; one already stopped is left alone.
                if (left <= 0) {
                    ProxyController proxy = ProxyController.getInstance(activity);
                    if (proxy.isRunning) proxy.stop();
                }
                // Runs on every tick, including the one that stops the proxy.
                activity.refreshRewardUi();
            }
            case 3 -> {
                ProxyController proxy = ProxyController.getInstance(activity);
                activity.ipText.setText(AppHelper.getLocalIpAddress());
                activity.portText.setText(String.valueOf(proxy.port));
                activity.progressBar.setVisibility(View.GONE);
                activity.infoLayout.setVisibility(View.VISIBLE);
            }
            // Covers kind 4 and every kind not listed.
            default -> activity.progressBar.setVisibility(View.GONE);
        }
    }
}
