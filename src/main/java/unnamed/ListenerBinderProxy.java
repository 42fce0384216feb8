/*
 * Binder proxy that registers a NativeAdInterface callback with the remote side by writing it into
 * a parcel and sending transaction code 1.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class ListenerBinderProxy extends RemoteProxyBase implements ListenerRegistry {

    public ListenerBinderProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }

    @Override
    public final void registerCallback(NativeAdInterface mediaContentListenerBinderProxy) {
        Parcel data = obtainData();
        ParcelWriter.writeBinder(data, mediaContentListenerBinderProxy);
        transact(data, 1);
    }
}
