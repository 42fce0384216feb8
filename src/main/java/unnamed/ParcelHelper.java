/*
 * Gives ParcelWriter's helpers the names its callers use; each method only forwards the call.
 */
package unnamed;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

/** ParcelWriter under the names the maps and measurement proxies use. */
public class ParcelHelper extends ParcelWriter {
    public static void writeTypedObject(Parcel parcel, Parcelable value) {
        // Writes a 1 or 0 presence flag, followed by the data when value is non-null.
        write(parcel, value);
    }

    public static void writeStrongInterface(Parcel parcel, IInterface value) {
        writeInterface(parcel, value);
    }

    public static void writeStrongInterface(Parcel parcel, WrappedObject value) {
        writeInterface(parcel, value);
    }

    /**
     * Throws BadParcelableException when unread bytes remain after the last argument.
     */
    public static void enforceNoDataAvail(Parcel parcel) {
        checkNoDataLeft(parcel);
    }
}
