package unnamed;

import android.os.IBinder;
import android.os.IInterface;

/** Gives a binder as a RemoteCallback: the local object, or a proxy over the binder. */
public final class BinderAdapter {
    private BinderAdapter() {
    }

    public static RemoteCallback asInterface(IBinder binder) {
        // A null binder gives null rather than a proxy.
        if (binder == null) {
            return null;
        }
        // In the same process this returns the object itself, with no proxy or parcel marshalling.
        IInterface local = binder.queryLocalInterface(RemoteCallback.DESCRIPTOR);
        if (local instanceof RemoteCallback) {
            return (RemoteCallback) local;
        }
        return new NativeAdImageProxy(binder);
    }
}
