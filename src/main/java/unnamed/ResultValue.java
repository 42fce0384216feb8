package unnamed;

/** The required primary part of a ResultPair. */
public interface ResultValue {
}
