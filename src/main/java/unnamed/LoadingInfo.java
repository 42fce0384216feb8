package unnamed;

/** The playback state handed to a loader when it is asked to continue loading. */
public final class LoadingInfo {
}
