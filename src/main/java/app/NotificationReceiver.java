/*
 * Handles the action strings sent from notification buttons. Each broadcast builds a new
 * NotificationHelper and VpnServiceConnection and records the action in lastAction. It then
 * disconnects the VPN, binds to the VPN service for pause or resume, stops a running proxy, or
 * cancels the notification posted under id 388, first opting out of maintenance reminders when
 * asked. Unknown, null or empty actions do nothing.
 */
package app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import net.alrolin.openvpn.OpenVPNService;

import unnamed.NotificationHelper;
import unnamed.PrefNames;
import unnamed.ProxyController;
import unnamed.ServiceStatus;
import unnamed.StringHolder;
import unnamed.VpnEventListener;
import unnamed.VpnServiceConnection;

public class NotificationReceiver extends BroadcastReceiver implements VpnEventListener {
  public OpenVPNService vpnService = null;

  public String lastAction = "";

  @Override
  public final void onReceive(Context context, Intent intent) {
    final String action = intent.getAction();
    final NotificationHelper notificationHelper = new NotificationHelper(context);
    final VpnServiceConnection connection = new VpnServiceConnection(0, this);

    if (action != null && !action.isEmpty()) {
      lastAction = action;

      // The settings file, where the maintenance alert and the settings screen read the opt-out.
      SharedPreferences preferences = PrefNames.getDefault(context);

      switch (action) {
        case "DISCONNECT_VPN":
          AppHelper.disconnectVpn(context, false);
          break;
        case "PAUSE_VPN":
        case "RESUME_VPN":
          // When a service reference is held, its pending runnable is taken off the service's
          // handler before binding again.
          if (vpnService != null) {
            vpnService.handler.removeCallbacks(vpnService.pendingRunnable);
          }

          // Pause and resume bind the same way, so lastAction is the only place the two differ
          // here. BIND_AUTO_CREATE starts the service if it is not running, and the connection was
          // built with this receiver.
          context
              .getApplicationContext()
              .getApplicationContext()
              .bindService(
                  new Intent(context, OpenVPNService.class).setAction("net.alrolin.openvpn.BIND"),
                  connection,
                  Context.BIND_AUTO_CREATE);

          break;
        case "DISCONNECT_PROXY_SERVER_NOTIFICATION":
          // stop() is called only while isRunning is true, so the action does nothing when the
          // proxy is idle.
          if (ProxyController.getInstance(context).isRunning) {
            ProxyController.getInstance(context).stop();
          }
          break;
        case "NEVER_REMIND_SERVER_MAINTENANCE_NOTIFICATION":
          preferences
              .edit()
              .putString("server_routine_self_maintenance_notification", "disabled")
              .apply();

          // A null tag matches a notify(388, ...) call made without a tag, which is how
          // GMSMessagingService posts its notification.
          notificationHelper.manager.cancel(null, 388);
          break;
        case "DISMISS_NOTIFICATION":
          notificationHelper.manager.cancel(null, 388);
          break;
      }
    }
  }

  /**
   * This receiver ignores status and string updates.
   */
  @Override
  public final void onStatusChanged(ServiceStatus value) {}

  @Override
  public final void onStringChanged(StringHolder value) {}
}
