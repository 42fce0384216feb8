package unnamed;

/** A location fix as handed to a location callback. */
public final class LocationResult {
    /**
     * A plain holder whose fields are all public and set by whoever fills it.
     */
    public long time;
    public float bearing;
    public float speed;
    public float accuracy;
    public float verticalAccuracy;
    public double latitude;
    public double longitude;
    public String provider;
}
