package unnamed;

/** The optional secondary part of a ResultPair. */
public interface ResultDetail {
}
