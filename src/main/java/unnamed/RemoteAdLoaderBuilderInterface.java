package unnamed;

import android.os.IInterface;

/** Binder interface of a remote ad-loader builder. */
public interface RemoteAdLoaderBuilderInterface extends IInterface {
}
