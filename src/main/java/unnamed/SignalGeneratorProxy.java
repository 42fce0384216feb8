package unnamed;

import android.os.IBinder;
import android.os.Parcel;

/** Binder proxy of a remote signal generator. */
public final class SignalGeneratorProxy extends RemoteProxyBase implements RemoteRequestService {
    public SignalGeneratorProxy(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.signals.ISignalGenerator", 0);
    }

    /** Writes the client binder, the request (flagged present or absent) and the callback; code 1. */
    @Override
    public final void sendRequest(ClientBinder binder, ParcelableData request, ResultCallback3 callback) {
        Parcel data = obtainParcel();
        // A null binder is still written, so every later slot keeps its position.
        data.writeStrongBinder(binder == null ? null : binder.asBinder());
        // The 0/1 marker tells the reader whether a request parcel follows; the write order must
        // match the remote side's reads.
        if (request == null) {
            data.writeInt(0);
        } else {
            data.writeInt(1);
            request.writeToParcel(data, 0);
        }
        data.writeStrongBinder(callback == null ? null : callback.asBinder());
        sendRequest(data, 1);
    }
}
