package unnamed;

import android.os.RemoteException;

/** A load-event listener across a binder. */
public interface RemoteEventListener {
    /**
     * Each call crosses a binder and may throw RemoteException.
     */
    void deliver(EventInfo event) throws RemoteException;
}
