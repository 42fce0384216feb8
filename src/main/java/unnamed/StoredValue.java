package unnamed;

/** A value kept with the time it was stored. */
public interface StoredValue {
}
