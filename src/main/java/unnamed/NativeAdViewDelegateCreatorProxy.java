package unnamed;

import android.os.IBinder;

/**
 * Binder proxy for the interface that creates native ad view delegates.
 *
 */
public final class NativeAdViewDelegateCreatorProxy extends ServiceProxy implements RemoteServiceInterface2 {
    public NativeAdViewDelegateCreatorProxy(IBinder delegate) {
        super(delegate, "com.google.android.gms.ads.internal.formats.client.INativeAdViewDelegateCreator", 4);
    }
}
