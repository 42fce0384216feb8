/*
 * Carries an error's code, message and domain across process boundaries as a Parcelable. CREATOR
 * reads the fields back in the order writeToParcel writes them.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** An ad error as sent across the ads binder interfaces: code, message and domain. */
public final class ConfigData implements Parcelable {
    public final int code;
    public final String message;
    public final String domain;

    public ConfigData(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    public static final Creator<ConfigData> CREATOR = new Creator<ConfigData>() {
        @Override
        public ConfigData createFromParcel(Parcel in) {
            // Reads the int code, then the message, then the domain; changing this order or the
            // one in writeToParcel alone would swap or misread fields.
            return new ConfigData(in.readInt(), in.readString(), in.readString());
        }

        @Override
        public ConfigData[] newArray(int size) {
            return new ConfigData[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(code);
        out.writeString(message);
        out.writeString(domain);
    }
}
