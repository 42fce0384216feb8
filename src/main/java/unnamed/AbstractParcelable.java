package unnamed;

import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Base of the safe-parcelable classes: an object header with id 20293 and its length, then each
 * field as a header (id in the low 16 bits, size in the high 16 bits, or 0xFFFF and a size int)
 * and its data. The static readers below undo what the writers write.
 */
public abstract class AbstractParcelable implements Parcelable {
    public static final int OBJECT_HEADER = 20293;

    @Override
    public int describeContents() {
        return 0;
    }

    public static int fieldId(int header) {
        return header & 0xFFFF;
    }

    public static int readSize(Parcel in, int header) {
        // Upper 16 bits all set means the size follows as its own int; otherwise the upper 16 bits
        // are the size. Example: header 0x00080005 is field 5 with 8 bytes.
        return (header & 0xFFFF0000) != 0xFFFF0000 ? (header >>> 16) & 0xFFFF : in.readInt();
    }

    /** Reads the object header and returns the position where the object ends. */
    public static int readObjectEnd(Parcel in) {
        int header = in.readInt();
        int size = readSize(in, header);
        // Taken after the size is read, so end counts from the first byte of the object's fields.
        int start = in.dataPosition();
        if (fieldId(header) != OBJECT_HEADER) {
            throw new BadParcelableException("Expected object header. Got 0x" + Integer.toHexString(header));
        }
        int end = start + size;
        // end < start catches int overflow from a huge size; end past dataSize catches a size
        // longer than the parcel.
        if (end < start || end > in.dataSize()) {
            throw new BadParcelableException("Size read is invalid start=" + start + " end=" + end);
        }
        return end;
    }

    public static void checkEnd(Parcel in, int end) {
        // The reader must stop exactly on end; reading fewer bytes throws as well as reading too
        // many.
        if (in.dataPosition() != end) {
            throw new BadParcelableException("Overread allowed size end=" + end);
        }
    }

    public static void skipField(Parcel in, int header) {
        // Skips by the declared size alone, so it works for a field of any type.
        in.setDataPosition(in.dataPosition() + readSize(in, header));
    }

    public static int readInt(Parcel in, int header) {
        // The size is read only to step past a separate size int; the value follows it.
        readSize(in, header);
        return in.readInt();
    }

    public static boolean readBoolean(Parcel in, int header) {
        return readInt(in, header) != 0;
    }

    public static String readString(Parcel in, int header) {
        int size = readSize(in, header);
        // A field of size zero reads as null.
        if (size == 0) {
            return null;
        }
        int start = in.dataPosition();
        String value = in.readString();
        // Jumps to start + size whatever readString consumed, so extra bytes inside the field are
        // skipped and the next header is read from the right place.
        in.setDataPosition(start + size);
        return value;
    }

    public static Bundle readBundle(Parcel in, int header) {
        int size = readSize(in, header);
        if (size == 0) {
            return null;
        }
        int start = in.dataPosition();
        Bundle value = in.readBundle();
        in.setDataPosition(start + size);
        return value;
    }

    public static <T> T readParcelable(Parcel in, int header, Parcelable.Creator<T> creator) {
        int size = readSize(in, header);
        if (size == 0) {
            return null;
        }
        int start = in.dataPosition();
        T value = creator.createFromParcel(in);
        in.setDataPosition(start + size);
        return value;
    }
}
