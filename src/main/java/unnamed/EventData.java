package unnamed;

/** The media data a load event is about. */
public interface EventData {
}
