package unnamed;

/** A playable media item and its properties. */
public final class MediaItem {
    /**
     * Stored as given, with no null check.
     */
    public final MediaItemProperties properties;

    public MediaItem(MediaItemProperties properties) {
        this.properties = properties;
    }
}
