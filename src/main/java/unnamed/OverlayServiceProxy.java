package unnamed;

import android.os.IBinder;

/** Client side of the remote overlay display service; calls go out as parcels on its binder. */
public final class OverlayServiceProxy extends RemoteProxyBase implements OverlayService {
    public OverlayServiceProxy(IBinder binder, String descriptor, int flags) {
        // Passes binder, descriptor and flags unchanged to RemoteProxyBase.
        super(binder, descriptor, flags);
    }
}
