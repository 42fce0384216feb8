/*
 * Client-side Binder proxy for the interface named in the constructor: sendBundle writes the
 * Bundle into a fresh parcel and sends it as transaction code 1 through transactOneway.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

public final class BundleReceiverProxy extends RemoteProxyBase implements BundleReceiver {
    public BundleReceiverProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.measurement.api.internal.IBundleReceiver", 5);
    }

    @Override
    public final void sendBundle(Bundle bundle) {
        Parcel obtainParcel = obtainParcel();
        ParcelHelper.writeTypedObject(obtainParcel, bundle);
        transactOneway(obtainParcel, 1);
    }
}
