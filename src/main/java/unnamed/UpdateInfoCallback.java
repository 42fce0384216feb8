/*
 * Receives app-update service callbacks over Binder: onTransact checks the interface token, reads
 * an optional Bundle and passes it to onUpdateInfo for code 2 or onResult for code 3. Both
 * handlers do nothing here, so subclasses override the ones they need.
 */
package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder stub of the app-update service callback: code 2 delivers update info, code 3 the result
 * of completeUpdate, each as a bundle.
 */
public abstract class UpdateInfoCallback extends Binder implements IInterface {
    public static final String DESCRIPTOR = "com.google.android.play.core.appupdate.protocol.IAppUpdateServiceCallback";

    public UpdateInfoCallback() {
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above LAST_CALL_TRANSACTION (16777215) are system transactions such as interface
        // queries, and Binder's own handling answers them.
        if (code > 16777215) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(DESCRIPTOR);
        // The sender writes a non-zero int before a bundle that is present and zero for null. The
        // bundle is read before the code is checked, so an unknown code still consumes it and then
        // returns false.
        Bundle bundle = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
        switch (code) {
            case 2:
                onUpdateInfo(bundle);
                return true;
            case 3:
                onResult(bundle);
                return true;
            default:
                return false;
        }
    }

    public void onUpdateInfo(Bundle bundle) {
    }

    public void onResult(Bundle bundle) {
    }
}
