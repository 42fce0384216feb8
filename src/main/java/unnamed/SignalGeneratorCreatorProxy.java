/*
 * Client-side binder proxy whose newSignalGenerator sends a context wrapper, request info and a
 * fixed integer as transaction 2, then turns the returned binder into a RemoteRequestService.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class SignalGeneratorCreatorProxy extends RemoteProxyBase implements SignalGeneratorCreator {
    public final RemoteRequestService newSignalGenerator(WrappedObject wrappedContext, SignalRequestInfo requestInfo) throws RemoteException {
        RemoteRequestService remoteRequestService;
        Parcel data = obtainRequestParcel();
        ParcelWriter.writeInterface(data, wrappedContext);
        ParcelWriter.writeInterface(data, requestInfo);
        data.writeInt(260480000);
        Parcel reply = transactAndRead(data, 2);
        IBinder readStrongBinder = reply.readStrongBinder();
        // A null binder yields null; a binder whose local interface is a RemoteRequestService in
        // this process is used directly, and any other binder is wrapped in a
        // SignalGeneratorProxy.
        if (readStrongBinder == null) {
            remoteRequestService = null;
        } else {
            IInterface localInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.ads.internal.signals.ISignalGenerator");
            remoteRequestService = localInterface instanceof RemoteRequestService ? (RemoteRequestService) localInterface : new SignalGeneratorProxy(readStrongBinder);
        }
        // The reply is recycled only after the binder has been read from it.
        reply.recycle();
        return remoteRequestService;
    }

    public SignalGeneratorCreatorProxy(IBinder binder, String descriptor, int transactionId) {
        super(binder, descriptor, transactionId);
    }
}
