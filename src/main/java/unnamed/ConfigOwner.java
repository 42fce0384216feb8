package unnamed;

/** Owns a config source; it declares no members. */
public interface ConfigOwner {
}
