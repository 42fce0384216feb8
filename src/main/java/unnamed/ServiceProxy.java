package unnamed;

import android.os.IBinder;

/** Binder proxy base used by the ad-loader and delegate proxies; same transactions as RemoteProxyBase. */
public class ServiceProxy extends RemoteProxyBase {
    public ServiceProxy(IBinder remote, String descriptor, int kind) {
        // Descriptor and kind pass to RemoteProxyBase unchanged.
        super(remote, descriptor, kind);
    }
}
