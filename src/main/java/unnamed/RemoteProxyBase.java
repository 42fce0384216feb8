package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base of the Binder proxies: each call obtains a parcel headed by the interface token and
 * transacts it with the wrapped IBinder. kind is the merged-class id its creator passes.
 */
public class RemoteProxyBase implements IInterface {
    public final IBinder remote;
    public final String descriptor;
    public final int kind;

    public RemoteProxyBase(IBinder remote, String descriptor, int kind) {
        this.remote = remote;
        this.descriptor = descriptor;
        this.kind = kind;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    public final Parcel obtainParcel() {
        Parcel data = Parcel.obtain();
        // The interface token must head every request; the remote side checks it before reading
        // any arguments.
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /**
     * This and the next two methods are aliases of obtainParcel with identical behaviour.
     */
    public final Parcel obtainData() {
        return obtainParcel();
    }

    public final Parcel obtainRequest() {
        return obtainParcel();
    }

    public final Parcel obtainRequestParcel() {
        return obtainParcel();
    }

    /** Two-way call: returns the reply after its exception header; the caller recycles it. */
    public final Parcel transactForReply(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            // readException rethrows an exception the remote method reported, so a reply is
            // returned only on success.
            reply.readException();
            return reply;
        } catch (RemoteException | RuntimeException e) {
            // On failure the reply is recycled here, because the caller never receives it.
            reply.recycle();
            throw e;
        } finally {
            // The request parcel is always recycled; callers must not touch it after the call.
            data.recycle();
        }
    }

    public final Parcel transactAndRead(Parcel data, int code) throws RemoteException {
        return transactForReply(data, code);
    }

    /** Like transactForReply, for callers that declare no RemoteException: it comes wrapped. */
    public final Parcel transactAndReadReply(Parcel data, int code) {
        try {
            return transactForReply(data, code);
        } catch (RemoteException e) {
            // Wrapped as unchecked so callers need not declare RemoteException.
            throw new IllegalStateException(e);
        }
    }

    public final Parcel sendRequestForReply(Parcel data, int code) {
        return transactAndReadReply(data, code);
    }

    /** Two-way call whose reply carries nothing but the exception header. */
    public final void transact(Parcel data, int code) {
        // The reply is empty, so it is recycled at once.
        transactAndReadReply(data, code).recycle();
    }

    public final void sendRequest(Parcel data, int code) {
        transact(data, code);
    }

    public final void sendTransaction(Parcel data, int code) {
        transact(data, code);
    }

    /** One-way call: no reply is waited for. */
    public final void transactOneway(Parcel data, int code) {
        try {
            // One-way: transact returns without waiting, and no remote exception comes back.
            remote.transact(code, data, null, IBinder.FLAG_ONEWAY);
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        } finally {
            data.recycle();
        }
    }
}
