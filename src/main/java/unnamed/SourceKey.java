package unnamed;

/** Identifies the source analytics events are sent for. */
public interface SourceKey {
}
