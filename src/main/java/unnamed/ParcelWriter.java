package unnamed;

import android.os.BadParcelableException;
import android.os.Binder;
import android.os.Bundle;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel helpers of the Binder proxies and stubs: a parcelable travels as a presence flag (1 or 0)
 * then its data, an interface as its binder.
 */
public class ParcelWriter {

    /** The binder a WrappedObject travels as; in the same process the reader gets it back. */
    public static final class ObjectBinder extends Binder {
        public static final String DESCRIPTOR = "com.google.android.gms.dynamic.IObjectWrapper";
        public final WrappedObject wrapped;

        public ObjectBinder(WrappedObject wrapped) {
            this.wrapped = wrapped;
            // Sets the descriptor that getInterfaceDescriptor reports; the owner passed is null.
            attachInterface(null, DESCRIPTOR);
        }
    }

    /**
     * Loader of this class, for reading parcelables of the app's own classes.
     */
    public static final ClassLoader classLoader = ParcelWriter.class.getClassLoader();

    public static void write(Parcel parcel, Parcelable value) {
        if (value == null) {
            // A flag of 0 marks null; createParcelable reads this flag back.
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            // Flags 0: written as a plain value, not as a return value.
            value.writeToParcel(parcel, 0);
        }
    }

    public static void writeParcelable(Parcel parcel, Parcelable value) {
        write(parcel, value);
    }

    public static void writeBundle(Parcel parcel, Bundle bundle) {
        write(parcel, bundle);
    }

    public static void writeInterface(Parcel parcel, IInterface value) {
        // A null interface is written as a null binder.
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }

    /** An in-process object written as a binder that carries it. */
    public static void writeInterface(Parcel parcel, WrappedObject value) {
        // Every write makes a new ObjectBinder, so two writes of one object give different
        // binders.
        parcel.writeStrongBinder(value == null ? null : new ObjectBinder(value));
    }

    public static void writeBinder(Parcel parcel, IInterface value) {
        writeInterface(parcel, value);
    }

    /** Reads a parcelable written by write: null when its flag is 0. */
    public static <T extends Parcelable> T createParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
        // Must mirror write: read the flag int first, then the creator reads the body.
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }

    /** A transaction must hold nothing after its last argument. */
    public static void checkNoDataLeft(Parcel parcel) {
        // dataAvail counts the bytes from the current position to the end.
        int left = parcel.dataAvail();
        // Leftover bytes mean the reader and the writer disagree on the layout.
        if (left > 0) {
            throw new BadParcelableException("Parcel data not fully consumed, unread size: " + left);
        }
    }
}
