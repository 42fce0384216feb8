/*
 * Location listener that posts each location update to a main-thread executor as a TaskRunner
 * holding this forwarder and the location. The constructor used decides the task code: the
 * LocationResultCallback constructor sets kind 0, which posts with code 26. The
 * LocationUpdateCallback constructor sets kind 1, which posts with code 28. The context is held
 * through a weak reference, so the forwarder does not keep it reachable. The flush, provider and
 * status callbacks read kind and take no action.
 */
package unnamed;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import java.lang.ref.WeakReference;

public final class LocationForwarder implements LocationListener {

    // Selects which task code location updates are forwarded with; set by each constructor.
    public final int kind;

    public final Object target;
    public Object listener;
    public final WeakReference<Context> contextRef;

    public LocationForwarder(Context context, ConfigHolder config, LocationResultCallback callback) {
        this.kind = 0;
        this.target = callback;
        this.listener = config;
        this.contextRef = new WeakReference<>(context);
    }

    private final void onFlushCompleteNoOp(int requestCode) {}

    private final void onFlushCompleteIgnored(int requestCode) {}

    private final void onProviderDisabledNoOp(String provider) {}

    private final void onProviderDisabledIgnored(String provider) {}

    private final void onProviderEnabledNoOp(String provider) {}

    private final void onProviderEnabledIgnored(String provider) {}

    private final void onStatusChangedNoOp(String provider, int status, Bundle extras) {}

    private final void onStatusChangedIgnored(String provider, int status, Bundle extras) {}

    @Override
    public final void onFlushComplete(int requestCode) {
        int kind = this.kind;
    }

    @Override
    public final void onLocationChanged(Location location) {
        switch (this.kind) {
            case 0:
                new MainThreadExecutor(4).execute(new TaskRunner(26, this, location));
                return;
            // Only kind 1 reaches this branch, because the two constructors set kind to either 0
            // or 1.
            default:
                new MainThreadExecutor(4).execute(new TaskRunner(28, this, location));
                return;
        }
    }

    @Override
    public final void onProviderDisabled(String provider) {
        int kind = this.kind;
    }

    @Override
    public final void onProviderEnabled(String provider) {
        int kind = this.kind;
    }

    @Override
    public final void onStatusChanged(String provider, int status, Bundle extras) {
        int kind = this.kind;
    }

    /**
     * This constructor matches the first one apart from kind and the callback type.
     */
    public LocationForwarder(Context context, ConfigHolder config, LocationUpdateCallback callback) {
        this.kind = 1;
        this.target = callback;
        this.listener = config;
        this.contextRef = new WeakReference<>(context);
    }
}
