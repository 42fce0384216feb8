/*
 * Client-side binder proxy for the remote native ad view delegate. Each method obtains a request
 * parcel from the base class, writes its arguments in a fixed order and sends it with its own
 * transaction code, from 1 for storeWrapper to 9 for registerCallback. The write order and codes
 * must match what the remote side reads, or arguments will be misread. Only fetchWrapper uses
 * sendRequestForReply and returns a value.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class NativeAdViewDelegateProxy extends RemoteProxyBase implements IAdBinderService {
    public NativeAdViewDelegateProxy(final IBinder binder) {
        // The descriptor string names the remote interface these calls target; the last argument
        // goes to the base class as is.
        super(binder, "com.google.android.gms.ads.internal.formats.client.INativeAdViewDelegate", 4);
    }

    @Override
    public final void disconnect() {
        // Sends a request carrying no arguments, with code 4.
        this.sendRequest(this.obtainRequest(), 4);
    }

    @Override
    public final ClientBinder fetchWrapper(final String s) {
        final Parcel innerBinder = this.obtainRequest();
        innerBinder.writeString(s);
        // The reply is turned into a ClientBinder by BinderWrappers.asWrapper.
        return BinderWrappers.asWrapper(this.sendRequestForReply(innerBinder, 2));
    }

    @Override
    public final void storeWrapper(final ClientBinder clientBinder, final String s) {
        final Parcel innerBinder = this.obtainRequest();
        // The string goes before the binder; swapping the two writes would desynchronise the
        // remote read.
        innerBinder.writeString(s);
        ParcelWriter.writeInterface(innerBinder, clientBinder);
        this.sendRequest(innerBinder, 1);
    }

    @Override
    public final void setListener(final RemoteServiceInterface remoteServiceInterface) {
        final Parcel innerBinder = this.obtainRequest();
        final ClassLoader classLoader = ParcelWriter.classLoader;
        // The listener's binder is written so the remote side can call back.
        ParcelWriter.writeInterface(innerBinder, remoteServiceInterface);
        this.sendRequest(innerBinder, 8);
    }

    @Override
    public final void dispatchEvent(final ClientBinder clientBinder) {
        final Parcel innerBinder = this.obtainRequest();
        ParcelWriter.writeInterface(innerBinder, clientBinder);
        this.sendRequest(innerBinder, 7);
    }

    @Override
    public final void registerCallback(final ClientBinder clientBinder) {
        final Parcel innerBinder = this.obtainRequest();
        ParcelWriter.writeInterface(innerBinder, clientBinder);
        this.sendRequest(innerBinder, 9);
    }

    @Override
    public final void setFlags(final ClientBinder clientBinder, final int n) {
        final Parcel innerBinder = this.obtainRequest();
        ParcelWriter.writeInterface(innerBinder, clientBinder);
        // Binder first, then the int, sent with code 5.
        innerBinder.writeInt(n);
        this.sendRequest(innerBinder, 5);
    }

    @Override
    public final void unregisterCallback(final ClientBinder clientBinder) {
        final Parcel innerBinder = this.obtainRequest();
        ParcelWriter.writeInterface(innerBinder, clientBinder);
        this.sendRequest(innerBinder, 3);
    }

    @Override
    public final void attachWrapper(final ClientBinder clientBinder) {
        final Parcel innerBinder = this.obtainRequest();
        ParcelWriter.writeInterface(innerBinder, clientBinder);
        this.sendRequest(innerBinder, 6);
    }
}
