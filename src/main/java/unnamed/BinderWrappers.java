package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

/** Turns the binder in a reply into a ClientBinder: the local object, or a proxy of a remote one. */
public final class BinderWrappers {
    /**
     * Must match the remote side's descriptor, or the proxy's calls fail the interface check.
     */
    public static final String DESCRIPTOR = "com.google.android.gms.dynamic.IObjectWrapper";

    /** A wrapped object living in another process. */
    public static final class Proxy extends RemoteProxyBase implements ClientBinder {
        public Proxy(IBinder remote) {
            super(remote, DESCRIPTOR, 0);
        }
    }

    /** Reads the reply's binder and recycles the reply. */
    public static ClientBinder asWrapper(Parcel reply) {
        IBinder binder = reply.readStrongBinder();
        // The parcel goes back to the pool here; the binder already read stays usable, but the
        // caller must not read reply again.
        reply.recycle();
        if (binder == null) {
            return null;
        }
        // A same-process object is returned as itself; otherwise a Proxy wraps the remote binder.
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        return local instanceof ClientBinder ? (ClientBinder) local : new Proxy(binder);
    }
}
