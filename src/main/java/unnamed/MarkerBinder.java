package unnamed;

import android.os.IBinder;
import android.os.IInterface;

/** Turns a binder into a map marker: the local one if it is local, else a proxy to it. */
public final class MarkerBinder {
    public static final String DESCRIPTOR = "com.google.android.gms.maps.model.internal.IMarkerDelegate";

    private MarkerBinder() {
    }

    public static MarkerHandle asMarker(IBinder binder) {
        // A null binder gives a null marker, not a proxy.
        if (binder == null) return null;
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        // A binder from this process hands back its own MarkerHandle, so calls go direct; any
        // other binder is wrapped in a new MarkerProxy.
        return local instanceof MarkerHandle ? (MarkerHandle) local : new MarkerProxy(binder);
    }
}
