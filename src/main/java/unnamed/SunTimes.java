/*
 * Computes sunrise and sunset times for a latitude, longitude and instant and stores them, with a
 * polarState, in mutable fields of the instance; UNKNOWN is a shared instance whose state is -3.
 * computeSunTimes turns the instant into a day count, derives the values named mean anomaly, true
 * longitude, transit and declination, and from them a cosine term tested against plus and minus
 * one.
 */
package unnamed;

public final class SunTimes {
    public static final SunTimes UNKNOWN;
    public static SunTimes sInstance;
    public int polarState;
    public long sunriseMillis;
    public long sunsetMillis;

    static {
        sInstance = null;
        // UNKNOWN's sunrise is one above Long.MIN_VALUE and its sunset is -1.
        UNKNOWN = new SunTimes(-3, -9223372036854775807L, -1L);
    }

    public SunTimes(int polarState, long sunriseMillis, long sunsetMillis) {
        this.polarState = polarState;
        this.sunriseMillis = sunriseMillis;
        this.sunsetMillis = sunsetMillis;
    }

    // Day counts are taken relative to 2000-01-01 12:00 UTC (946728000000L).
    public void computeSunTimes(double latitude, double longitude, long instantMillis) {
        float days = (float) ((instantMillis - 946728000000L) / 86400000.0f);
        float meanAnomaly = 0.01720197f * days + 6.24006f;
        double center = Math.sin(meanAnomaly) * 0.03341960161924362 + meanAnomaly;
        double center2 = Math.sin(2.0f * meanAnomaly) * 3.4906598739326E-4 + center;
        double trueLongitude = Math.sin(meanAnomaly * 3.0f) * 5.236000106378924E-6 + center2
                + 1.796593063 + 3.141592653589793;
        double longitudeOffset = -longitude / 360.0;
        // Rounds the longitude-shifted day count to a whole day, then adds the offsets back;
        // longitude 90 gives an offset of -0.25 days.
        double julian = Math.round(days - 9.0E-4f - longitudeOffset) + 9.0E-4f + longitudeOffset;
        double transit = julian + (Math.sin(meanAnomaly) * 0.0053);
        double transitTrue = transit - (Math.sin(2.0 * trueLongitude) * 0.0069);
        double declination = Math.asin(Math.sin(0.4092797040939331) * Math.sin(trueLongitude));
        double radLatitude = 0.01745329238474369 * latitude;
        double solarNoonHourAngle = (Math.sin(-0.10471975803375244)
                - (Math.sin(radLatitude) * Math.sin(declination)))
                / (Math.cos(radLatitude) * Math.cos(declination));

        // Values outside -1..1 have no arc cosine: at 1 or more the state is 1, at -1 or less it
        // is 0, and both times are set to -1.
        if (solarNoonHourAngle >= 1.0) {
            this.polarState = 1;
            this.sunriseMillis = -1L;
            this.sunsetMillis = -1L;
            return;
        }

        if (solarNoonHourAngle <= -1.0) {
            this.polarState = 0;
            this.sunriseMillis = -1L;
            this.sunsetMillis = -1L;
            return;
        }

        // acos lies in 0..π, so dividing by 2π keeps dayFraction between 0 and 0.5 days; a
        // fraction of 0.25 moves each time 21,600,000 ms from the transit.
        double dayFraction = (float) (Math.acos(solarNoonHourAngle) / 6.283185307179586);
        // Day counts are scaled by 86,400,000 ms and shifted back to the reference instant;
        // sunriseMillis lies dayFraction after transitTrue and sunsetMillis dayFraction before it.
        this.sunriseMillis = Math.round((dayFraction + transitTrue) * 8.64E7) + 946728000000L;
        this.sunsetMillis = Math.round((transitTrue - dayFraction) * 8.64E7) + 946728000000L;

        // State 0 only when the instant is after sunsetMillis and before sunriseMillis; any other
        // instant gives 1.
        if (this.sunsetMillis < instantMillis && this.sunriseMillis > instantMillis) {
            this.polarState = 0;
        } else {
            this.polarState = 1;
        }
    }

    /**
     * Leaves all fields at zero until computeSunTimes fills them.
     */
    public SunTimes() {}
}
