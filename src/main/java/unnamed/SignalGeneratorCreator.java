package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

/** Binder interface that creates signal generators. */
public interface SignalGeneratorCreator extends IInterface {
    /**
     * A binder call, so it can throw RemoteException when the remote side is gone.
     */
    RemoteRequestService newSignalGenerator(WrappedObject wrappedContext, SignalRequestInfo requestInfo) throws RemoteException;
}
