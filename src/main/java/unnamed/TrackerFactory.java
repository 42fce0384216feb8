package unnamed;

/** Makes the trackers of an ad. */
public interface TrackerFactory {
}
