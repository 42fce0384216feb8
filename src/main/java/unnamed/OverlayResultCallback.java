/*
 * Receives results from the overlay service on this binder and stores the incoming bundle in
 * result, where its client's callback can read it.
 */
package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

/** Binder the overlay service answers on; it keeps the last result bundle for its client's callback. */
public final class OverlayResultCallback extends Binder implements IInterface {
    public final OverlayClient client;
    public final OverlayCallback callback;
    /**
     * Volatile because a binder thread writes it while another thread may read it.
     */
    public volatile Bundle result;

    public OverlayResultCallback(OverlayClient client, OverlayCallback callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        // Only transaction code 1 is handled; any other code returns false, meaning the
        // transaction was not handled.
        if (code != 1) {
            return false;
        }
        // Reads the presence flag and then the bundle, the layout ParcelWriter.write produces; a
        // flag of 0 leaves result null.
        result = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
        return true;
    }
}
