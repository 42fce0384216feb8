package unnamed;

import android.os.IBinder;

/** The calling end of a remote bitmap descriptor factory. */
public final class DescriptorFactoryProxy extends BaseProxy implements DescriptorFactory {
    public DescriptorFactoryProxy(IBinder remote) {
        // Calls go to the remote object under this interface descriptor. It must match the one the
        // remote side checks.
        super(remote, "com.google.android.gms.maps.model.internal.IBitmapDescriptorFactory");
    }
}
