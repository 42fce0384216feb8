/*
 * Asks a remote binder service whether a flag is enabled, using transaction code 7.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class RemoteFlagProxy extends RemoteProxyBase implements RemoteFlagService {
    public RemoteFlagProxy(IBinder binder, String name, int version) {
        super(binder, name, version);
    }

    @Override
    public final boolean isEnabled() throws RemoteException {
        Parcel p = transactForReply(obtainRequest(), 7);
        int marker = ParcelConstants.MARKER;
        // Any nonzero int in the reply counts as true; the reply is recycled after the read.
        boolean r = p.readInt() != 0;
        p.recycle();
        return r;
    }
}
