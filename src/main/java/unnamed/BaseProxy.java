package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** The calling end of a remote binder interface: builds a call's data and makes the call. */
public class BaseProxy implements IInterface {
    public final IBinder remote;
    public final String descriptor;

    public BaseProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    /** A fresh call data parcel, starting with the interface token. */
    public Parcel obtainData() {
        Parcel data = Parcel.obtain();
        // The token goes first so the receiving stub's interface check matches descriptor.
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /** Makes the call and returns its reply (the caller recycles it). */
    public Parcel transactAndRead(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            // Rethrows here any exception the remote side wrote into the reply.
            reply.readException();
            return reply;
        } catch (RuntimeException e) {
            // On failure the reply is recycled before rethrowing. On success the caller owns it
            // and must recycle it.
            reply.recycle();
            throw e;
        } finally {
            // data is always recycled, so callers must not touch it after this call.
            data.recycle();
        }
    }

    public void transactVoid(Parcel data, int code) throws RemoteException {
        transactAndRead(data, code).recycle();
    }
}
