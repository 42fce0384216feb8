/*
 * Holds a map marker's drawing options and flattens them into a Parcel for the remote marker
 * binder. writeToParcel writes every field in a fixed order, and iconBinder digs the icon's binder
 * out of its holder so the icon goes out as a strong binder.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

/** A marker's options: where and how it is drawn, and its title and snippet. */
public final class MarkerSpec implements Parcelable {
    public LatLng position;
    public String title;
    public String snippet;
    public ObjectHolder icon;
    public float anchorU;
    public float anchorV;
    public boolean visible;
    public boolean flat;
    public float rotation;
    public float infoAnchorU;
    public float infoAnchorV;
    public float alpha;
    public int zOrder;

    // The icon's bitmap descriptor binder, when the icon holds one.
    private IBinder iconBinder() {
        // A null icon, or a holder whose target (unwrapped from a WrappedObject if need be) is not
        // an IBinder, yields null, and writeStrongBinder then writes a null binder.
        Object held = icon == null ? null : icon.target;
        Object value = held instanceof WrappedObject ? ((WrappedObject) held).value : held;
        return value instanceof IBinder ? (IBinder) value : null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The receiving side reads by position, so this order and each field's width must stay as
        // they are; moving or adding a write shifts every later field.
        out.writeParcelable(position, flags);
        out.writeString(title);
        out.writeString(snippet);
        out.writeStrongBinder(iconBinder());
        out.writeFloat(anchorU);
        out.writeFloat(anchorV);
        // Booleans go out as ints: 1 for true, 0 for false.
        out.writeInt(visible ? 1 : 0);
        out.writeInt(flat ? 1 : 0);
        out.writeFloat(rotation);
        out.writeFloat(infoAnchorU);
        out.writeFloat(infoAnchorV);
        out.writeFloat(alpha);
        out.writeInt(zOrder);
    }
}
