package unnamed;

/** An ad tracker made by its factory, with its config and sink. */
public record TrackerImpl(TrackerFactory factory, TrackerConfig config, TrackerSink sink) {
}
