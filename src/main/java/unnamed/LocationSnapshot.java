/*
 * Snapshot of a location fix, where time is the only field that can change after construction. It
 * can be built from an android Location, from individual values, or from a JSON object. The JSON
 * constructor reads the fields in a fixed order, and toJson writes them in the same order. toJson
 * can leave out the name and can write the time either raw or as a ConfigSource timestamp.
 */
package unnamed;

import android.location.Location;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A wrapper for {@link android.location.Location}.
 *
 */
public final class LocationSnapshot {

    /**
     * label name
     */
    public final String name;

    /**
     * time of location
     */
    public long time;

    /**
     * latitude of location
     */
    public final double latitude;

    /**
     * longitude of location
     */
    public final double longitude;

    /**
     * bearing
     */

    public final float bearing;

    /**
     * speed
     */
    public final float speed;

    /**
     * accuracy
     */
    public final float accuracy;

    /**
     * extra
     */
    public final float extra;

    /**
     * provider
     */
    public final String provider;

    /**
     * Only the name may be absent. A missing value for any later field, or a non-numeric one for
     * the numeric fields, throws JSONException.
     */
    public LocationSnapshot(JSONObject jsonObject) throws JSONException {
        String data5;
        try {
            data5 = jsonObject.getString(new String(new byte[]{}));
        } catch (Throwable e) {
            data5 = null;
        }
        this.name = data5;
        this.time = jsonObject.getLong(new String(new byte[]{}));
        this.latitude = jsonObject.getDouble(new String(new byte[]{}));
        this.longitude = jsonObject.getDouble(new String(new byte[]{}));
        double data = jsonObject.getDouble(new String(new byte[]{}));
        // Numbers are read as double and narrowed to float, so bearing, speed, accuracy and extra
        // can lose precision.
        this.bearing = Double.valueOf(data).floatValue();
        data = jsonObject.getDouble(new String(new byte[]{}));
        this.speed = Double.valueOf(data).floatValue();
        data = jsonObject.getDouble(new String(new byte[]{}));
        this.accuracy = Double.valueOf(data).floatValue();
        data = jsonObject.getDouble(new String(new byte[]{}));
        this.extra = Double.valueOf(data).floatValue();
        this.provider = jsonObject.getString(new String(new byte[]{}));
    }

    /**
     * appendName adds the name entry. With appendTime, the time is written through
     * ConfigSource.toTimestamp instead of as the raw long.
     */
    public final JSONObject toJson(boolean appendName, boolean appendTime) throws JSONException {
        JSONObject json = new JSONObject();
        if (appendName) {
            // JSONObject.put with a null value removes the key, so a null name leaves no name
            // entry at all.
            json.put(new String(new byte[]{}), this.name);
        }
        if (appendTime) {
            json.put(new String(new byte[]{}), ConfigSource.toTimestamp(this.time));
        } else {
            json.put(new String(new byte[]{}), this.time);
        }
        json.put(new String(new byte[]{}), this.latitude);
        json.put(new String(new byte[]{}), this.longitude);
        // Float fields are widened to double by put; for example, a float 0.1 is written as about
        // 0.10000000149.
        json.put(new String(new byte[]{}), this.bearing);
        json.put(new String(new byte[]{}), this.speed);
        json.put(new String(new byte[]{}), this.accuracy);
        json.put(new String(new byte[]{}), this.extra);
        json.put(new String(new byte[]{}), this.provider);
        return json;
    }

    /**
     * New unnamed instance from a {@link Location}.
     */
    public LocationSnapshot(Location location, float boost) {
        // The name stays null and boost is stored as extra; the other values come straight from
        // the Location.
        this(null, location.getTime(), location.getLatitude(), location.getLongitude(),
                location.getBearing(),
                location.getSpeed(),
                location.getAccuracy(),
                boost,
                location.getProvider());
    }

    /**
     * Create a wrapper from single location values.
     *
     * @param label     label name of this wrapped location
     * @param time      time of this location
     * @param latitude  latitude coord
     * @param longitude longitude coord
     * @param bearing   bearing direction
     * @param speed     speed
     * @param accuracy  accuracy
     * @param extra     extra value
     * @param provider  provider name
     */

    public LocationSnapshot(String label,
                            long time,
                            double latitude,
                            double longitude,
                            float bearing,
                            float speed,
                            float accuracy,
                            float extra,
                            String provider) {
        // Values are stored without checks, and no range is enforced on latitude, longitude or the
        // float fields.
        this.name = label;
        this.time = time;
        this.latitude = latitude;
        this.longitude = longitude;
        this.bearing = bearing;
        this.speed = speed;
        this.accuracy = accuracy;
        this.extra = extra;
        this.provider = provider;
    }

}
