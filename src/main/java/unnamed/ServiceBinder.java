/*
 * Binder that carries the service instance given at construction, so a client holding this binder
 * can reach that service through the public field.
 */
package unnamed;

import android.os.Binder;

import net.alrolin.openvpn.OpenVPNService;

public final class ServiceBinder extends Binder {
    public final OpenVPNService service;

    public ServiceBinder(OpenVPNService openVPNService) {
        this.service = openVPNService;
    }
}
