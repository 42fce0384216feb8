/*
 * Checks SunTimes.computeSunTimes at a mid-latitude location at midsummer and at 80 degrees north
 * at both solstices. polarState is 0 by day and 1 by night, and the two civil twilight times match
 * within ten minutes. At 80 degrees north the checked time field is -1.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.time.Instant;

public class SunTimesTest {
    private static long at(String instant) {
        return Instant.parse(instant).toEpochMilli();
    }

    @Test
    public void midsummerNoonIsDayAndMidnightIsNight() {
        SunTimes times = new SunTimes();
        times.computeSunTimes(51.5, 0.0, at("2024-06-21T12:00:00Z"));
        assertEquals(0, times.polarState);
        // Civil twilight (sun 6 degrees below the horizon) in London at midsummer: dawn near 02:57
        // UTC and dusk near 21:06 UTC; the earlier time lands in sunsetMillis.
        assertEquals(at("2024-06-21T02:57:00Z"), times.sunsetMillis, 10 * 60_000);
        assertEquals(at("2024-06-21T21:06:00Z"), times.sunriseMillis, 10 * 60_000);
        times.computeSunTimes(51.5, 0.0, at("2024-06-21T23:30:00Z"));
        assertEquals(1, times.polarState);
    }

    @Test
    public void polarNightAndMidnightSunGiveNoTimes() {
        SunTimes times = new SunTimes();
        // At 80 degrees north the sun stays more than six degrees below the horizon at midwinter
        // and above it at midsummer. Neither case has a twilight crossing.
        times.computeSunTimes(80.0, 0.0, at("2024-12-21T12:00:00Z"));
        assertEquals(1, times.polarState);
        assertEquals(-1L, times.sunriseMillis);
        times.computeSunTimes(80.0, 0.0, at("2024-06-21T00:00:00Z"));
        assertEquals(0, times.polarState);
        assertEquals(-1L, times.sunsetMillis);
    }
}
