package unnamed;

/** A function of one value. */
public interface ValueFunction {
    /**
     * Untyped in and out; implementations cast the argument.
     */
    Object apply(Object value);
}
