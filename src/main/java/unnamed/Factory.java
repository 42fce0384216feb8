package unnamed;

/** A provider that builds a new value from other providers on each get. */
public interface Factory extends Provider2 {
}
