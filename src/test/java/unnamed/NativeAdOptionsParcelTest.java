/*
 * Checks that a NativeAdOptionsParcel written to a Parcel reads back with every field intact,
 * including the nested VideoOptionsParcel. A null video options value comes back as null.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.os.Parcelable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NativeAdOptionsParcelTest {
    /**
     * Writes the value, rewinds to position 0 and reads it through the creator. The read position
     * must equal the data size, which shows the reader consumed exactly what the writer wrote.
     */
    static <T> T roundTrip(Parcelable value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            T read = creator.createFromParcel(parcel);
            assertEquals(parcel.dataSize(), parcel.dataPosition());
            return read;
        } finally {
            parcel.recycle();
        }
    }

    @Test
    public void everyFieldAndTheNestedVideoOptionsSurviveAParcel() {
        // The int fields get distinct values, so a reader that swapped two of them would fail.
        NativeAdOptionsParcel read = roundTrip(new NativeAdOptionsParcel(4, true, 2, false, 3,
                new VideoOptionsParcel(true, false, true), true, 5, 6, true, 7), NativeAdOptionsParcel.CREATOR);
        assertEquals(4, read.version);
        assertTrue(read.requestMultipleImages);
        assertEquals(2, read.adChoicesPlacement);
        assertFalse(read.returnUrlsForImageAssets);
        assertEquals(3, read.mediaAspectRatio);
        assertTrue(read.videoOptions.startMuted);
        assertFalse(read.videoOptions.customControlsRequested);
        assertTrue(read.videoOptions.clickToExpandRequested);
        assertTrue(read.requestCustomMuteThisAd);
        assertEquals(5, read.downsampleLevel);
        assertEquals(6, read.imageOrientation);
        assertTrue(read.preferredMuteState);
        assertEquals(7, read.sharePackageFlags);

        assertNull(roundTrip(new NativeAdOptionsParcel(4, false, 0, false, 0, null, false, 0, 0, false, 0),
                NativeAdOptionsParcel.CREATOR).videoOptions);
    }
}
