/*
 * A Binder interface for video lifecycle callbacks. asInterface turns a received IBinder into a
 * listener, preferring an object in this process and otherwise wrapping the binder in a Proxy.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

/** Listener of a video's lifecycle, passed across Binder. */
public interface VideoStateListener extends IInterface {
    String DESCRIPTOR = "com.google.android.gms.ads.internal.client.IVideoLifecycleCallbacks";

    /** A listener living in another process. */
    final class Proxy extends RemoteProxyBase implements VideoStateListener {
        public Proxy(IBinder remote) {
            super(remote, DESCRIPTOR, 0);
        }
    }

    static VideoStateListener asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        // queryLocalInterface finds an object only when the binder lives in this process and
        // registered this descriptor.
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        return local instanceof VideoStateListener ? (VideoStateListener) local : new Proxy(binder);
    }
}
