/*
 * Service proxy whose send writes the ConfigData into a parcel and issues one-way transaction code
 * 4, so it does not wait for a reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class BinderProxy extends ServiceProxy implements ConfigSink {
    public BinderProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }

    @Override
    public final void send(ConfigData k) {
        Parcel parcel = obtainParcel();
        ParcelUtil.write(parcel, k);
        transactOneway(parcel, 4);
    }
}
