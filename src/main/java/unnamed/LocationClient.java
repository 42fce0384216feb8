/*
 * A process-wide singleton around the system LocationManager. It registers a listener with each
 * enabled provider, GPS and network, and later removes it from all of them at once.
 */
package unnamed;

import android.content.Context;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

/** Requests and cancels location updates from the GPS and network providers. */
public final class LocationClient {
    private static LocationClient instance;

    private final LocationManager manager;

    private LocationClient(Context context) {
        this.manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public static synchronized LocationClient getInstance(Context context) {
        if (instance == null) {
            // The application context is kept when present, so the singleton does not hold on to
            // an Activity.
            instance = new LocationClient(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    public void requestUpdates(LocationListener listener) {
        // Each provider is tried on its own, so a missing permission or an absent provider only
        // skips that one.
        for (String provider : new String[] {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            try {
                if (manager != null && manager.isProviderEnabled(provider)) {
                    // A minimum time and distance of zero ask for every fix, and the callbacks
                    // come on the main looper.
                    manager.requestLocationUpdates(provider, 0L, 0f, listener, Looper.getMainLooper());
                }
            } catch (SecurityException | IllegalArgumentException e) {
                // no permission for this provider, or the provider is absent
            }
        }
    }

    public void removeUpdates(LocationListener listener) {
        if (manager != null) {
            manager.removeUpdates(listener);
        }
    }
}
