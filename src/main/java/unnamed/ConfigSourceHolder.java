package unnamed;

/** Marks a component that holds a config source; it declares no members of its own. */
public final class ConfigSourceHolder {
}
