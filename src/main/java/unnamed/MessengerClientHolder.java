package unnamed;

import android.os.IBinder;

/** Client side of a remote messenger service; entries go out as parcels on its binder. */
public final class MessengerClientHolder extends RemoteProxyBase {
    public MessengerClientHolder(IBinder binder, String descriptor, int flags) {
        // Everything is passed through to RemoteProxyBase.
        super(binder, descriptor, flags);
    }
}
