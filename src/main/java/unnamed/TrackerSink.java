package unnamed;

/** Receives what an ad tracker records. */
public interface TrackerSink {
}
