package unnamed;

/** A value of a forwarded stream. */
public interface EventValue {
}
