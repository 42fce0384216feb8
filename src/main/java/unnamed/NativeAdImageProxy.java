/*
 * Forwards each image query to a remote binder as a numbered transaction and reads the answer out
 * of the reply parcel. Every call gets a request parcel from obtainParcel, sends it with
 * transactForReply under one of codes 1 to 6, and recycles the reply in a finally block, so the
 * reply is released even when reading it throws.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/** A native ad image in another process, reached through its binder (calls 1 to 6). */
public final class NativeAdImageProxy extends RemoteProxyBase implements RemoteCallback {
    public NativeAdImageProxy(IBinder remote) {
        super(remote, DESCRIPTOR, 0);
    }

    @Override
    public WrappedObject getDrawable() throws RemoteException {
        Parcel reply = transactForReply(obtainParcel(), 1);
        try {
            return ObjectWrapperBinder.asWrapped(reply.readStrongBinder());
        } finally {
            reply.recycle();
        }
    }

    @Override
    public Uri getUri() throws RemoteException {
        Parcel reply = transactForReply(obtainParcel(), 2);
        try {
            // Nullable parcelables are preceded by an int flag: 0 means null and nothing follows,
            // and any other value means the Uri follows.
            return reply.readInt() != 0 ? Uri.CREATOR.createFromParcel(reply) : null;
        } finally {
            reply.recycle();
        }
    }

    @Override
    public double getScale() throws RemoteException {
        Parcel reply = transactForReply(obtainParcel(), 3);
        try {
            return reply.readDouble();
        } finally {
            reply.recycle();
        }
    }

    @Override
    public int getWidth() throws RemoteException {
        return readInt(4);
    }

    @Override
    public int getHeight() throws RemoteException {
        return readInt(5);
    }

    @Override
    public Bundle getExtra() throws RemoteException {
        Parcel reply = transactForReply(obtainParcel(), 6);
        try {
            return reply.readInt() != 0 ? Bundle.CREATOR.createFromParcel(reply) : null;
        } finally {
            reply.recycle();
        }
    }

    /**
     * Shared by the width and height calls, which differ only by transaction code 4 or 5.
     */
    private int readInt(int code) throws RemoteException {
        Parcel reply = transactForReply(obtainParcel(), code);
        try {
            return reply.readInt();
        } finally {
            reply.recycle();
        }
    }
}
