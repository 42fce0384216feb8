/*
 * Supplies a signal generator through three RemoteObjectLoader hooks: fallback gives null,
 * loadFromDynamite builds a creator from a class instantiated by name and asks it over binder for
 * a generator, and loadFromClient asks a SignalClientApi directly. Both creating paths wrap the
 * context in a new WrappedObject and pass the stored request info.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.Objects;

public final class SignalGeneratorLoader extends RemoteObjectLoader {
    public final Context context;
    public final SignalRequestInfo requestInfo;

    public SignalGeneratorLoader(RemoteLoaderFactory manager, Context context, SignalRequestInfo requestInfo) {
        this.context = context;
        this.requestInfo = requestInfo;
        // A null manager throws NullPointerException here, after context and request info have
        // already been assigned.
        Objects.requireNonNull(manager);
    }

    @Override
    public final Object fallback() {
        return null;
    }

    @Override
    public final Object loadFromDynamite() {
        SignalGeneratorCreator proxy;
        WrappedObject wrap = new WrappedObject(this.context);
        // Any exception while instantiating the creator class or looking up its interface makes
        // the method return null.
        try {
            IBinder binder = (IBinder) PermissionHelper.forContext(this.context).instantiate("com.google.android.gms.ads.DynamiteSignalGeneratorCreatorImpl");
            int stubId = SignalGeneratorCreatorStub.stubId;
            if (binder == null) {
                proxy = null;
            } else {
                IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.signals.ISignalGeneratorCreator");
                if (localInterface instanceof SignalGeneratorCreator) {
                    proxy = (SignalGeneratorCreator) localInterface;
                } else {
                    // A binder without a matching local interface is wrapped in a new proxy with
                    // transaction id 4.
                    proxy = new SignalGeneratorCreatorProxy(binder, "com.google.android.gms.ads.internal.signals.ISignalGeneratorCreator", 4);
                }
            }
        } catch (Exception e) {
            return null;
        }
        try {
            SignalGeneratorCreator signalGeneratorCreator = proxy;
            return signalGeneratorCreator == null ? null : ((SignalGeneratorCreatorProxy) signalGeneratorCreator).newSignalGenerator(wrap, this.requestInfo);
        } catch (RemoteException | NullPointerException | ClassCastException e) {
            return null;
        }
    }

    @Override
    public final Object loadFromClient(SignalClientApi clientApi) {
        // Sends the same fixed integer that the binder proxy writes.
        return clientApi.createSignalGenerator(new WrappedObject(this.context), this.requestInfo, 260480000);
    }
}
