package unnamed;

import android.os.RemoteException;

/** The remote side of a loaded ad: its callback and response info. */
public interface RemoteAdService {
    /**
     * Each call crosses a binder and may throw RemoteException.
     */
    void setCallback(CallbackBinder callback) throws RemoteException;

    RemoteResponseInfo getResponseInfo() throws RemoteException;
}
