package unnamed;

/** Identifies an ad unit and its listener across Binder. */
public interface AdUnitId {
}
