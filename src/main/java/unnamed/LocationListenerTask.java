package unnamed;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * One location request: fills its result from the first precise fix and hands it to its
 * callback (TaskRunner kind 26 for a LocationSnapshot, 28 for a LocationResult).
 */
public final class LocationListenerTask implements LocationListener {
    public final int kind;
    public final Reference<Context> contextRef;
    public final Object result;
    /**
     * volatile, so a write from any thread is seen by the task posted to the main looper.
     */
    public volatile Object callback;

    public LocationListenerTask(Context context, Object result, Object callback, int kind) {
        // Held weakly, so a pending request does not keep its screen alive.
        this.contextRef = new WeakReference<>(context);
        this.result = result;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void onLocationChanged(Location location) {
        // Each fix is handed to the main thread, where a TaskRunner of this kind handles it.
        new Handler(Looper.getMainLooper()).post(new TaskRunner(kind, this, location));
    }

    /**
     * Provider changes are ignored. These still need bodies where the platform interface has no
     * defaults.
     */
    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }
}
