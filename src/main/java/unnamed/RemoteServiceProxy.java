/*
 * Client-side binder proxy. Each call takes a data parcel from the base class, writes its single
 * argument and sends it under a fixed code: addListener 1, setLevel 2, setConfig 3. These codes
 * must match the numbering the remote side expects.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class RemoteServiceProxy extends RemoteProxyBase implements ServiceInterface {

    /**
     * The binder, token name and code are passed unchanged to the base class, which supplies
     * obtainData and sendTransaction.
     */
    public RemoteServiceProxy(IBinder remote, String tokenName, int code) {
        super(remote, tokenName, code);
    }

    @Override
    public final void setLevel(int level) {
        Parcel data = obtainData();
        data.writeInt(level);
        sendTransaction(data, 2);
    }

    @Override
    public final void setConfig(ConfigData config) {
        Parcel data = obtainData();
        ParcelWriter.writeParcelable(data, config);
        sendTransaction(data, 3);
    }

    @Override
    public final void addListener(ListenerStub listener) {
        Parcel data = obtainData();
        ParcelWriter.writeInterface(data, listener);
        sendTransaction(data, 1);
    }
}
