package unnamed;

/** A source of text ranges. */
public interface RangeSource {
}
