/*
 * Relays ad load and lifecycle events in one of two modes fixed by the constructor. Mode 0 (built
 * from an AdLoadHandler) handles only load success and failure: it hands the stored LoadedAd and
 * tag string to the handler, or converts and reports the error. Mode 1 (built from an AdViewState)
 * refreshes the state's response info from its remote service on load or failure. It then passes
 * every event to the delegate listener while holding a lock on a private object. In mode 1 the
 * delegate starts null, and events are skipped while it stays null.
 */
package unnamed;

import android.os.RemoteException;

import java.util.Objects;

public final class ForwardingCallback implements AdEventListener {
    public final int mode;
    public final Object tag;
    public Object delegate;
    public final Object source;

    public ForwardingCallback(AdViewState state) {
        this.mode = 1;
        this.source = state;
        // A fresh private object, used in mode 1 as the lock around each read of delegate and each
        // listener call.
        this.tag = new Object();
    }

    public ForwardingCallback(AdLoadHandler handler, String tag, LoadedAd ad) {
        this.mode = 0;
        this.tag = tag;
        this.delegate = ad;
        // Fails fast with NullPointerException before the handler is stored as source.
        Objects.requireNonNull(handler);
        this.source = handler;
    }

    @Override
    public final void onAdFailedToLoad(LoadError version) {
        // Mode 0 converts the error through AdLoadHandler.convertError and reports it; any other
        // mode takes the response-info path.
        switch(this.mode) {
            case 0:
                ((AdLoadHandler)this.source).reportError(AdLoadHandler.convertError(version));
                break;
            default:
                AdViewState holder = (AdViewState)this.source;
                ResponseInfoHolder callback = holder.responseInfoHolder;
                RemoteAdService service = holder.remoteService;
                // Stays null if there is no remote service or the remote call throws, and the
                // holder is then set to null.
                RemoteResponseInfo settingsSnapshot = null;
                if (service != null) {
                    try {
                        settingsSnapshot = service.getResponseInfo();
                    } catch (RemoteException e) {
                        Logger.logError("#007 Could not call remote method.", e);
                    }
                }

                callback.set(settingsSnapshot);
                // The listener is called inside the lock, so it never runs at the same time as
                // another forwarded event on this object.
                synchronized (this.tag) {
                    AdEventListener callback2 = (AdEventListener)this.delegate;
                    if (callback2 != null) {
                        callback2.onAdFailedToLoad(version);
                    }
                }
                break;
        }
    }

    @Override
    public final void onAdLoaded() {
        switch(this.mode) {
            case 0:
                AdLoadHandler computer = (AdLoadHandler)this.source;
                String formatString = (String)this.tag;
                computer.deliverAd((LoadedAd)this.delegate, formatString);
                break;
            default:
                AdViewState holder = (AdViewState)this.source;
                ResponseInfoHolder callback = holder.responseInfoHolder;
                RemoteAdService service = holder.remoteService;
                RemoteResponseInfo settingsSnapshot = null;
                if (service != null) {
                    try {
                        settingsSnapshot = service.getResponseInfo();
                    } catch (RemoteException e) {
                        Logger.logError("#007 Could not call remote method.", e);
                    }
                }

                // Response info is stored before the delegate hears onAdLoaded, so a listener
                // reading the holder sees the new snapshot.
                callback.set(settingsSnapshot);
                synchronized (this.tag) {
                    AdEventListener callback2 = (AdEventListener)this.delegate;
                    if (callback2 != null) {
                        callback2.onAdLoaded();
                    }
                }
        }
    }

    @Override
    public void onAdClosed() {
        // Only mode 1 forwards this event; in mode 0 it is ignored, as are impression, opened and
        // clicked.
        switch(this.mode) {
            case 1:
                synchronized (this.tag) {
                    AdEventListener callback = (AdEventListener)this.delegate;
                    if (callback != null) {
                        callback.onAdClosed();
                    }
                }
            default:
        }
    }

    @Override
    public void onAdImpression() {
        switch(this.mode) {
            case 1:
                synchronized (this.tag) {
                    AdEventListener callback = (AdEventListener)this.delegate;
                    if (callback != null) {
                        callback.onAdImpression();
                    }
                }
            default:
        }
    }

    @Override
    public void onAdOpened() {
        switch(this.mode) {
            case 1:
                synchronized (this.tag) {
                    AdEventListener callback = (AdEventListener)this.delegate;
                    if (callback != null) {
                        callback.onAdOpened();
                    }
                }
            default:
        }
    }

    @Override
    public void onAdClicked() {
        switch(this.mode) {
            case 1:
                synchronized (this.tag) {
                    AdEventListener callback = (AdEventListener)this.delegate;
                    if (callback != null) {
                        callback.onAdClicked();
                    }
                }
            default:
        }
    }
}
