package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import org.json.JSONException;
import org.json.JSONObject;

/** Makes the ads SDK's errors, and writes its parcels in the safe-parcel layout. */
public final class AdErrorFactory {
    public static final AdErrorFactory instance = new AdErrorFactory();
    private static final String DOMAIN = "com.google.android.gms.ads";

    /** Whether the app is in the foreground, so deferred ad refreshes may run; nothing tracks it here. */
    public volatile boolean active;

    /** The ad error of the given code. */
    public static ConfigData create(int code, Object cause, Object details) {
        String message;
        // Codes 0, 5, 7, 9, 10 and any other unlisted code get "Internal error.", but the code
        // itself is kept.
        switch (code) {
            case 1: message = "Invalid request."; break;
            case 2: message = "Network error."; break;
            case 3: message = "No fill."; break;
            case 4: message = "App ID missing."; break;
            case 6: message = "Video ad failed to play."; break;
            case 8: message = "The ad request was cancelled."; break;
            case 11: message = "The ad has already been shown."; break;
            default: message = "Internal error."; break;
        }
        // Every error carries the same domain.
        return new ConfigData(code, message, DOMAIN);
    }

    /** The child object under key, added empty when missing. */
    public static JSONObject getChildObject(String key, JSONObject json) throws JSONException {
        // optJSONObject is null both for a missing key and for a value that is not an object; in
        // the second case that value is replaced by an empty object.
        JSONObject child = json.optJSONObject(key);
        if (child == null) {
            child = new JSONObject();
            json.put(key, child);
        }
        return child;
    }

    // Safe-parcel writing: each field is a header (its id and size) followed by its data; an
    // object is a header whose size is filled in once its fields are written.

    public static void writeHeader(Parcel parcel, int id, int size) {
        // A size of 0xFFFF or more does not fit the upper 16 bits, so 0xFFFF marks that the size
        // follows as an int. Example: id 3, size 8 gives 0x00080003; id 3, size 70000 gives
        // 0xFFFF0003 then 70000.
        if (size >= 0xFFFF) {
            parcel.writeInt(id | 0xFFFF0000);
            parcel.writeInt(size);
        } else {
            parcel.writeInt(size << 16 | id);
        }
    }

    /** Starts a field of yet unknown size; returns where its data starts. */
    public static int beginObjectHeader(Parcel parcel, int id) {
        // Always the long form, since the size is not known yet; the zero is a placeholder filled
        // in by finishObjectHeader.
        parcel.writeInt(id | 0xFFFF0000);
        parcel.writeInt(0);
        // The position just after the placeholder, where the data starts.
        return parcel.dataPosition();
    }

    /** Writes the size of the field begun at start. */
    public static void finishObjectHeader(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        // The placeholder size int sits in the 4 bytes just before start.
        parcel.setDataPosition(start - 4);
        // The size counts only the data, not the header: start 8 and end 20 give 12.
        parcel.writeInt(end - start);
        // Restores the position so writing goes on after the field.
        parcel.setDataPosition(end);
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags) {
        // A null value writes nothing at all, not even a header.
        if (value != null) {
            int start = beginObjectHeader(parcel, id);
            value.writeToParcel(parcel, flags);
            finishObjectHeader(parcel, start);
        }
    }

    public static void writeBundle(Parcel parcel, int id, Bundle value) {
        if (value != null) {
            int start = beginObjectHeader(parcel, id);
            parcel.writeBundle(value);
            finishObjectHeader(parcel, start);
        }
    }

    /**
     * Takes the value before the id, unlike the other writers.
     */
    public static void writeString(Parcel parcel, String value, int id) {
        if (value != null) {
            int start = beginObjectHeader(parcel, id);
            parcel.writeString(value);
            finishObjectHeader(parcel, start);
        }
    }

    public static int beginHeader(Parcel parcel, int id) {
        // readObjectEnd expects an object's header to carry id 20293; the caller supplies that id.
        return beginObjectHeader(parcel, id);
    }

    public static void writeFieldHeader(Parcel parcel, int id, int size) {
        writeHeader(parcel, id, size);
    }

    public static void endHeader(Parcel parcel, int start) {
        finishObjectHeader(parcel, start);
    }
}
