package unnamed;

/** The target an ad result is delivered to. */
public interface AdTarget {
}
