/*
 * Timeline wrapper whose getWindow first fills the window from the wrapped timeline and then
 * overwrites its mediaItem with the item given at construction, so every window reports that item.
 */
package unnamed;

public final class MediaItemTimeline extends ForwardingTimeline {
    public final MediaItem mediaItem;

    public MediaItemTimeline(PlayerInterface basePlayer, MediaItem mediaItem) {
        super(basePlayer);
        this.mediaItem = mediaItem;
    }

    @Override
    public final TimelineWindow getWindow(
            int windowIndex, TimelineWindow window, long defaultPositionProjectionUs) {
        this.timeline.getWindow(windowIndex, window, defaultPositionProjectionUs);
        window.mediaItem = mediaItem;
        MediaItemProperties properties = mediaItem.properties;
        return window;
    }
}
