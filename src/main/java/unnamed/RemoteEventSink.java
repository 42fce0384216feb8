package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

/** Remote receiver of events sent as bundles. */
public interface RemoteEventSink {
    /**
     * Each call crosses a binder and may throw RemoteException.
     */
    void send(Bundle event) throws RemoteException;
}
