package unnamed;

/** The config that is active; a fresh one carries the defaults. */
public final class ActiveConfig {
}
