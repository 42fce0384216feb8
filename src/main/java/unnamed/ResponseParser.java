package unnamed;

/** Parses ad responses for a request. */
public interface ResponseParser {
}
