/*
 * A client-side binder proxy whose sendCallback writes a ConfigData into a parcel from
 * obtainParcel and sends it through transact with code 4.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class CallbackProxy extends RemoteProxyBase implements CallbackInterface {

    /**
     * @param remote The remote binder.
     */
    public CallbackProxy(IBinder remote, String name, int dump) {
        super(remote, name, dump);
    }

    @Override
    public final void sendCallback(ConfigData data) {
        final Parcel p = obtainParcel();
        ParcelWriter.write(p, data);
        this.transact(p, 4);
    }
}
