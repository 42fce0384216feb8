/*
 * Handles taps on the activity's buttons, choosing the action by kind. Kinds 1 to 4 each run their
 * own action, and any other kind falls through to the private account repair path.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import app.AppHelper;
import app.GamingAppsActivity;

import net.alrolin.openvpn.OpenVPNBaseActivity;

/**
 * Buttons of the logs drawer and the client panel: 1 pings the server, 2 opens the host checker,
 * 3 clears the logs, 4 opens the gaming apps, 5 reconnects to repair a private account.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final OpenVPNBaseActivity activity;
    public final int kind;

    public ViewClickListener(OpenVPNBaseActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1 -> {
                // An empty host is used when no server is saved. The ping runs on a new thread so
                // the click handler returns at once, and a negative time is logged as no response.
                String host = activity.vpnPrefs.getString("server_host", "");
                LogBuffer.append(activity, "Pinging " + activity.getServerDisplayName() + "\u2026");
                new Thread(() -> {
                    long ms = AppHelper.pingHost(host);
                    LogBuffer.append(activity, ms >= 0 ? "Ping: " + ms + " ms" : "Ping: no response");
                }).start();
            }
            case 2 -> activity.showHostChecker();
            case 3 -> {
                LogBuffer.entries.clear();
                // After the shared buffer is cleared, ActivityRunnable kind 8 runs on the current
                // thread straight away.
                new ActivityRunnable(activity, 8).run();
            }
            case 4 -> activity.startActivity(new Intent(activity, GamingAppsActivity.class));
            default -> {
                // Any kind other than 1 to 4 hides the repair panel, and starts connecting only if
                // the activity also implements ConnectionStateListener.
                activity.repairPrivateWrapper.setVisibility(View.GONE);
                if (activity instanceof ConnectionStateListener listener) {
                    listener.onConnecting(activity);
                }
            }
        }
    }
}
