package unnamed;

/** The local properties of a media item. */
public final class MediaItemProperties {
}
