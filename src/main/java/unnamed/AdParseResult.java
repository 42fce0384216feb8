package unnamed;

/** One ad built by an AdJsonParser from its JSON. */
public interface AdParseResult {
}
