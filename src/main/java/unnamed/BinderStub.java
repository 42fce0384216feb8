package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The local end of a binder interface named by its descriptor: an incoming call is checked
 * against the descriptor and handed to onTransact(code, data, reply), which by default passes it
 * to dispatchTransaction. Unknown codes answer false.
 */
public abstract class BinderStub extends Binder implements IInterface {
    public final String descriptor;
    public final int kind;

    public BinderStub(String descriptor) {
        this(descriptor, 0);
    }

    public BinderStub(String descriptor, int kind) {
        this.descriptor = descriptor;
        this.kind = kind;
        // Lets queryLocalInterface(descriptor) return this object to callers in the same process.
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above LAST_CALL_TRANSACTION are system transactions, such as pings and interface
        // queries, and go to Binder's own handling.
        if (code > LAST_CALL_TRANSACTION) return super.onTransact(code, data, reply, flags);
        // Throws SecurityException when the incoming parcel names a different interface token.
        data.enforceInterface(descriptor);
        return onTransact(code, data, reply);
    }

    public boolean onTransact(int code, Parcel data, Parcel reply) {
        // Subclasses override either onTransact or dispatchTransaction; the default answers false.
        return dispatchTransaction(code, data, reply);
    }

    public boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
        return false;
    }
}
