package unnamed;

import android.os.IBinder;

/** Proxy of the remote service a ServerRepository is bound to. */
public class ServerStub extends RemoteProxyBase {
    /**
     * kind is passed unchanged to RemoteProxyBase along with the binder and descriptor.
     */
    public ServerStub(IBinder remote, String descriptor, int kind) {
        super(remote, descriptor, kind);
    }
}
