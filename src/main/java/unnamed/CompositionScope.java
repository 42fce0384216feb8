package unnamed;

/** Base of the sync requests. */
public abstract class CompositionScope {
}
