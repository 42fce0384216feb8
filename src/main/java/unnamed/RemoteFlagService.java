package unnamed;

import android.os.RemoteException;

/** Binder interface answering whether a remote flag is on. */
public interface RemoteFlagService {
    /**
     * Each call crosses a binder and may throw RemoteException.
     */
    boolean isEnabled() throws RemoteException;
}
