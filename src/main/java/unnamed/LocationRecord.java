/*
 * Pairs a Location with a separately supplied vertical accuracy and writes both out as one flat
 * JSON object.
 */
package unnamed;

import android.location.Location;

import org.json.JSONException;
import org.json.JSONObject;

/** A location fix as stored in the event store. */
public final class LocationRecord {
    public final Location location;
    public final float verticalAccuracy;

    public LocationRecord(Location location, float verticalAccuracy) {
        this.location = location;
        this.verticalAccuracy = verticalAccuracy;
    }

    public JSONObject toJson() throws JSONException {
        // Doubles and widened floats must be finite or put throws JSONException; a null provider
        // leaves that key out.
        return new JSONObject()
                .put("provider", location.getProvider())
                .put("time", location.getTime())
                .put("lat", location.getLatitude())
                .put("lon", location.getLongitude())
                .put("accuracy", location.getAccuracy())
                .put("verticalAccuracy", verticalAccuracy);
    }
}
