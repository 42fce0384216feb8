/*
 * Saves the latest location fix into the private location_cache preferences. Each save overwrites
 * the keys written by the one before.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;

/** Keeps the last accepted location fix in private preferences. */
public final class LocationCache {
    private final SharedPreferences prefs;

    public LocationCache(Context context) {
        this.prefs = context.getSharedPreferences("location_cache", Context.MODE_PRIVATE);
    }

    public void save(Location location) {
        // Coordinates are stored as raw long bits because preferences have no double type, so
        // reading them back needs Double.longBitsToDouble. apply writes asynchronously.
        prefs.edit()
                .putString("provider", location.getProvider())
                .putLong("time", location.getTime())
                .putLong("latitude", Double.doubleToRawLongBits(location.getLatitude()))
                .putLong("longitude", Double.doubleToRawLongBits(location.getLongitude()))
                .putFloat("accuracy", location.getAccuracy())
                .apply();
    }
}
