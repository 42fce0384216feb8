/*
 * Client end of an IMessengerCompat binder. send writes the interface token, a 1 marking that a
 * Message follows, and then the Message into a pooled Parcel, and fires a one-way transaction with
 * no reply parcel.
 */
package unnamed;

import android.os.IBinder;
import android.os.Message;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.iid.IMessengerCompat;

/** Sends messages to a remote IMessengerCompat binder, one-way. */
public final class MessengerCompat implements IMessengerCompat {
    public final IBinder binder;

    public MessengerCompat(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }

    @Override
    public void send(Message message) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeInt(1);
            message.writeToParcel(data, 0);
            binder.transact(TRANSACTION_SEND, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            // The Parcel goes back to the pool even when transact throws.
            data.recycle();
        }
    }
}
