package unnamed;

import app.AppHelper;

import java.util.Comparator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Orders servers (JSON strings) by their distance from a point, nearest first. Without a point
 * the order is left as it is; servers without coordinates come last, keeping their order.
 */
public final class ServerComparator implements Comparator<Object> {
    public final Double latitude;
    public final Double longitude;

    public ServerComparator(Double latitude, Double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /** Distance in km from the point, or NaN when it cannot be known. */
    public static double distance(Object server, Double latitude, Double longitude) {
        // Without a reference point every distance is unknown, so compare returns 0 for all pairs.
        if (latitude == null || longitude == null) return Double.NaN;
        try {
            JSONObject json = new JSONObject(server.toString());
            // latitude is used first and lat is the fallback; optDouble gives NaN when neither is
            // a number.
            double lat = json.optDouble("latitude", json.optDouble("lat"));
            double lon = json.optDouble("longitude", json.optDouble("lon"));
            if (Double.isNaN(lat) || Double.isNaN(lon)) return Double.NaN;
            return AppHelper.calculateDistanceKm(latitude, longitude, lat, lon);
        } catch (JSONException e) {
            return Double.NaN;
        }
    }

    @Override
    public int compare(Object a, Object b) {
        double da = distance(a, latitude, longitude);
        double db = distance(b, latitude, longitude);
        // Two unknowns are equal. Double.compare puts NaN above every number, so unknown servers
        // sort last and a stable sort keeps their order.
        if (Double.isNaN(da) && Double.isNaN(db)) return 0;
        return Double.compare(da, db);
    }
}
