/*
 * Runnable that, when run, writes a fixed latitude and longitude into the shared
 * AppBaseActivity.location object.
 */
package unnamed;

import net.alrolin.openvpn.AppBaseActivity;

public final class LocationUpdater implements Runnable {
    public final double latitude;
    public final double longitude;

    public LocationUpdater(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final void run() {
        // The fields are set on the existing object, so every holder of that object sees the new
        // values.
        LocationInfo location = AppBaseActivity.location;
        location.latitude = latitude;
        location.longitude = longitude;
    }
}
