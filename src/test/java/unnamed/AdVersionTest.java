/*
 * A Robolectric test shows how AdVersion builds versionName: the major and minor numbers are
 * followed by a last digit that is 0 when the debug flag is true and 1 when it is false, and every
 * field survives a Parcel round trip.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdVersionTest {
    @Test
    public void sdkVersionIsNamedFromItsNumbersAndSurvivesAParcel() {
        AdVersion version = new AdVersion(12451000, 3, true);
        assertEquals("afma-sdk-a-v12451000.3.0", version.versionName);
        assertEquals("afma-sdk-a-v1.2.1", new AdVersion(1, 2, false).versionName);
        AdVersion read = NativeAdOptionsParcelTest.roundTrip(version, AdVersion.CREATOR);
        assertEquals(version.versionName, read.versionName);
        assertEquals(12451000, read.majorVersion);
        assertEquals(3, read.minorVersion);
        assertTrue(read.isDebug);
        assertFalse(read.isBeta);
    }
}
