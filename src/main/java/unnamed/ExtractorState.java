package unnamed;

/** The state of a media extractor. */
public interface ExtractorState {
}
