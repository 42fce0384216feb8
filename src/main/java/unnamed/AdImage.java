package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/** An image asset of a native ad (a binder interface): its drawable, uri, scale and size. */
public interface AdImage extends IInterface {
    /**
     * Must match the remote side's descriptor exactly, or the interface is not found.
     */
    String DESCRIPTOR = "com.google.android.gms.ads.internal.formats.client.INativeAdImage";

    /**
     * Every getter is a Binder call and may fail with RemoteException.
     */
    WrappedObject getDrawable() throws RemoteException;

    Uri getUri() throws RemoteException;

    double getScale() throws RemoteException;

    int getWidth() throws RemoteException;

    int getHeight() throws RemoteException;

    Bundle getExtra() throws RemoteException;
}
