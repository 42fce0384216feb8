package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import app.NotificationReceiver;

import net.alrolin.openvpn.OpenVPNService;

/**
 * Short binding the notification receiver makes to pause or resume the VPN: once bound it applies
 * the receiver's last action to the service and unbinds again.
 */
public final class VpnServiceConnection implements ServiceConnection {
    public final int kind;
    public final NotificationReceiver receiver;

    public VpnServiceConnection(int kind, NotificationReceiver receiver) {
        this.kind = kind;
        this.receiver = receiver;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        // Works only for a bind within this process: the binder must be a ServiceBinder object.
        OpenVPNService service = ((ServiceBinder) binder).service;
        receiver.vpnService = service;
        // Any other lastAction, including null, leaves the service as it is but still unbinds.
        if ("PAUSE_VPN".equals(receiver.lastAction)) {
            service.pause();
        } else if ("RESUME_VPN".equals(receiver.lastAction)) {
            service.resume();
        }
        // Unbinding happens at once, so the binding lasts for this one action. The bind must have
        // been made through the application context, since this unbinds through it.
        service.getApplicationContext().unbindService(this);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Called only if the service dies while bound; an ordinary unbind does not call it.
        receiver.vpnService = null;
    }
}
