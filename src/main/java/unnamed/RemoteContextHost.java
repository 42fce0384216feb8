package unnamed;

import android.os.RemoteException;

/** Holds a wrapped context that can be read and replaced. */
public interface RemoteContextHost {
    /**
     * Each call crosses a binder and may throw RemoteException.
     */
    WrappedObject getContextWrapper() throws RemoteException;

    void setContextWrapper(WrappedObject wrapper) throws RemoteException;
}
