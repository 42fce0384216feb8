package unnamed;

/** The last known coordinates of the device. */
public final class LocationInfo {
    /**
     * Both stay 0.0 until set, which cannot be told apart from a real fix at 0,0.
     */
    public double latitude;
    public double longitude;
}
