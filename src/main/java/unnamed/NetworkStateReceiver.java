/*
 * Listens for screen on/off and connectivity broadcasts for the VPN service, remembers the latest
 * state of each, and decides whether the VPN should run. It calls the service's pauseController to
 * pause, resume or reconnect only while service.active is true. The running flag records the last
 * decision applied, and reconnectPending with lastConnectivityTime drive a reconnect on failover
 * broadcasts spaced more than 10 seconds apart.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import net.alrolin.openvpn.OpenVPNService;

public final class NetworkStateReceiver extends BroadcastReceiver {
    /**
     * elapsedRealtime of the latest connectivity broadcast, compared against the next failover
     * broadcast.
     */
    public long lastConnectivityTime;
    public final OpenVPNService service;
    /**
     * The seen flags keep a state that has not been reported yet from pausing the VPN.
     */
    public boolean screenEventSeen = false;
    public boolean screenOn = false;
    public boolean connectivityEventSeen = false;
    public boolean connected = false;
    /**
     * Last run/pause decision applied; it starts true, so an early decision to run does not
     * trigger the change branch.
     */
    public boolean running = true;
    /**
     * Set by the first connectivity broadcast and never cleared here.
     */
    public boolean reconnectPending = false;

    public NetworkStateReceiver(OpenVPNService openVPNService) {
        this.service = openVPNService;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        OpenVPNService service = this.service;
        // Read on every broadcast, so a changed preference takes effect at the next event.
        boolean pauseOnBlankedScreen = service.prefs.getBoolean("pause_vpn_on_blanked_screen", false);
        boolean failover;
        boolean connectivityEvent;
        boolean screenEvent;
        // Each branch records which kind of event arrived; any other action leaves both kinds
        // false, so nothing below runs.
        if ("android.intent.action.SCREEN_ON".equals(action)) {
            screenOn = true;
            screenEventSeen = true;
            failover = false;
            connectivityEvent = false;
            screenEvent = true;
        } else if (!"android.intent.action.SCREEN_OFF".equals(action)) {
            if ("android.net.conn.CONNECTIVITY_CHANGE".equals(action)) {
                // A missing noConnectivity extra counts as connected.
                connected = !intent.getBooleanExtra("noConnectivity", false);
                failover = intent.getBooleanExtra("isFailover", false);
                connectivityEventSeen = true;
                screenEvent = false;
                connectivityEvent = true;
            } else {
                failover = false;
                screenEvent = false;
                connectivityEvent = false;
            }
        } else {
            screenOn = false;
            screenEventSeen = true;
            failover = false;
            connectivityEvent = false;
            screenEvent = true;
        }
        if (screenEvent || connectivityEvent) {
            // The VPN should be paused while the screen is blanked (if enabled) or while there is no network
            boolean shouldRun;
            // && binds tighter than ||; example: with the preference on, SCREEN_OFF gives false
            // even with a network, and with the preference off, a lost connection gives false.
            if (pauseOnBlankedScreen && screenEventSeen && !screenOn || connectivityEventSeen && !connected) {
                shouldRun = false;
            } else {
                shouldRun = true;
            }
            boolean active = service.active;
            // While the service is inactive, running is not updated and the controller is not
            // called, but the timestamp below still is.
            if (active) {
                // The controller is called only when the decision changes, so repeated identical
                // events do not pause or resume again.
                if (shouldRun != running) {
                    if (shouldRun) {
                        if (active) {
                            service.pauseController.resume();
                        }
                        running = true;
                    } else {
                        if (active) {
                            service.pauseController.pause("gms");
                        }
                        running = false;
                    }
                } else if (screenEvent && screenOn && shouldRun && !pauseOnBlankedScreen) {
                    // Reached when the screen turns on with the VPN already running and the
                    // preference off; resume is called again anyway.
                    if (active) {
                        service.pauseController.resume();
                    }
                } else if (connectivityEvent && failover && shouldRun && reconnectPending
                        && SystemClock.elapsedRealtime() - lastConnectivityTime > 10000L && service.active) {
                    // Reached only for a failover broadcast more than 10000 ms after the previous
                    // connectivity broadcast; for example, 5000 then 16000 gives 11000 and
                    // reconnects, while 5000 then 15000 gives exactly 10000 and does not.
                    service.pauseController.reconnect(2);
                }
            }
            // Updated after the checks above, so the 10 s gap is measured from the previous
            // connectivity broadcast, not this one.
            if (connectivityEvent) {
                reconnectPending = true;
                lastConnectivityTime = SystemClock.elapsedRealtime();
            }
        }
    }
}
