package unnamed;

/** Read by proxies to make sure the parcel helpers are loaded before a reply is read. */
public abstract class ParcelConstants {
    public static final int MARKER = 0;
}
