package unnamed;

/** The request parcel of a remote request. */
public interface ParcelableData extends android.os.Parcelable {
}
