package unnamed;

/** A value a Wrapper provider hands out. */
public interface WrappedValue {
}
