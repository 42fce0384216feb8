package unnamed;

import android.os.RemoteException;

/** Builds an ad loader with the native-ad options it is given. */
public interface RemoteAdLoaderBuilder {
    /**
     * Each call crosses a binder and may throw RemoteException.
     */
    RemoteBuilderWrapper build() throws RemoteException;

    void insertAdOptions(NativeAdOptionsParcel options) throws RemoteException;
}
